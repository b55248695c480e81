/*
 * Binds a chip layout rooted in a ConstraintLayout, resolving a FrameLayout, a badge text view and
 * an icon beneath it, and exposes the root a second time as the container field. inflate creates
 * the root and attaches it only when asked, and bind checks the three children by id in order
 * before building the binding; the first missing one is reported by resource name.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewHorizontalDrawerFilterChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chipLayout;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView, since bind casts the root once for each of the two fields.
   */
  @NonNull
  public final ConstraintLayout container;

  private SearchViewHorizontalDrawerFilterChipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chipLayout, @NonNull AppCompatTextView badge, @NonNull ImageView icon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.badge = badge;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewHorizontalDrawerFilterChipItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own ConstraintLayout rather than
    // parent, so bind can cast it and search its children.
    View root = inflater.inflate(R.layout.search_view_horizontal_drawer_filter_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewHorizontalDrawerFilterChipItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The FrameLayout field chipLayout is tied to the horizontal_drawer_filter_chip id, and the
      // badge and icon ids follow; if the badge is missing, id stays at the badge's value and the
      // icon lookup is skipped.
      id = R.id.horizontal_drawer_filter_chip;
      FrameLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_drawer_filter_chip_badge;
      AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.horizontal_drawer_filter_chip_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SearchViewHorizontalDrawerFilterChipItemBinding((ConstraintLayout) rootView,
          chipLayout, badge, icon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
