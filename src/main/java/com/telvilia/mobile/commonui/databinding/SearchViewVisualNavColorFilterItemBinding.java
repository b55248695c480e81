/*
 * Gives typed access to the five named children of the color filter item layout, whose root is a
 * ConstraintLayout. inflate always creates the root detached, adds it to the parent only when
 * asked, and then passes it to bind. bind looks up badge_text, clear_button, filter_color,
 * filter_name and space in that order and stops with a NullPointerException naming the first id it
 * cannot find. The views it finds are kept in final public fields that callers read directly.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public final class SearchViewVisualNavColorFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RoundedImageView filterColor;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final Space space;

  private SearchViewVisualNavColorFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull ImageView clearButton,
      @NonNull RoundedImageView filterColor, @NonNull TextView filterName,
      @NonNull Space space) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.clearButton = clearButton;
    this.filterColor = filterColor;
    this.filterName = filterName;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavColorFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot stays false lets the inflater build the root's layout
    // params from that parent without adding the root yet; attaching happens in the next step, so
    // bind always receives the freshly inflated root, never the parent.
    View root = inflater.inflate(R.layout.search_view_visual_nav_color_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavColorFilterItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filter_color;
      RoundedImageView filterColor = ViewBindings.findChildViewById(rootView, id);
      if (filterColor == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; a root of another type
      // would end in a ClassCastException here, only after all five lookups had already succeeded.
      return new SearchViewVisualNavColorFilterItemBinding((ConstraintLayout) rootView, badgeText,
          clearButton, filterColor, filterName, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
