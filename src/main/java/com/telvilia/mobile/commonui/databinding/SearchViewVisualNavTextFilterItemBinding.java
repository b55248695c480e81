/*
 * Gives typed access to the six named children of the text filter item layout, whose root is a
 * ConstraintLayout: two text labels, a clear button, a filter name and two guidelines. inflate
 * creates the root detached, adds it to the parent only when attachToParent is true, then passes
 * it to bind. bind resolves badge_text, bottom_tag, clear_button, end_guideline, filter_name and
 * start_guideline in that order and throws a NullPointerException with the resource name of the
 * first id it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewVisualNavTextFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView bottomTag;

  @NonNull
  public final ImageView clearButton;

  /**
   * Guidelines are invisible ConstraintLayout helpers, yet both are required here: a layout
   * variant lacking end_guideline or start_guideline fails in bind exactly like one lacking a
   * visible view.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final Guideline startGuideline;

  private SearchViewVisualNavTextFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull TextView bottomTag, @NonNull ImageView clearButton,
      @NonNull Guideline endGuideline, @NonNull TextView filterName,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.bottomTag = bottomTag;
    this.clearButton = clearButton;
    this.endGuideline = endGuideline;
    this.filterName = filterName;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavTextFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the root is
    // added in the next step when asked, keeping the returned binding tied to the layout's own
    // root.
    View root = inflater.inflate(R.layout.search_view_visual_nav_text_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavTextFilterItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to that root type; the six references follow
      // the constructor's parameter order.
      return new SearchViewVisualNavTextFilterItemBinding((ConstraintLayout) rootView, badgeText,
          bottomTag, clearButton, endGuideline, filterName, startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
