/*
 * Wraps one filter-chip layout whose root is a ConstraintLayout and gives typed access to its two
 * ImageViews and one TextView. inflate creates the view tree and hands it to bind. bind finds each
 * child by id and calls the private constructor, so every instance passes through bind. If a child
 * cannot be found, bind throws a NullPointerException naming that resource rather than returning a
 * partly filled binding.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewHorizontalExposedFilterChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes that view for both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView chipIcon;

  @NonNull
  public final ImageView chipLeftIcon;

  @NonNull
  public final TextView chipText;

  private SearchViewHorizontalExposedFilterChipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView chipIcon,
      @NonNull ImageView chipLeftIcon, @NonNull TextView chipText) {
    this.rootView = rootView;
    this.layout = layout;
    this.chipIcon = chipIcon;
    this.chipLeftIcon = chipLeftIcon;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewHorizontalExposedFilterChipItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than the parent, so
    // bind receives the chip layout. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.search_view_horizontal_exposed_filter_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewHorizontalExposedFilterChipItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException for a root that is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.horizontal_filter_chip_icon;
      ImageView chipIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_chip_left_icon;
      ImageView chipLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipLeftIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      return new SearchViewHorizontalExposedFilterChipItemBinding((ConstraintLayout) rootView,
          layout, chipIcon, chipLeftIcon, chipText);
    }
    // id holds the first id not found, e.g. R.id.horizontal_filter_chip_left_icon when
    // horizontal_filter_chip_icon exists but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
