/*
 * Gives typed access to the styled text filter item layout, whose root is a FrameLayout holding a
 * card_view, a container and a filter_name text. inflate creates the root detached, attaches it to
 * the parent only on request, and hands it to bind. bind looks up the three children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewVisualNavStyledTextFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView filterName;

  private SearchViewVisualNavStyledTextFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavStyledTextFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done separately, so bind always gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.search_view_visual_nav_styled_text_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavStyledTextFilterItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The cast requires the layout root to stay a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new SearchViewVisualNavStyledTextFilterItemBinding((FrameLayout) rootView, cardView,
          container, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
