/*
 * Binds the live category filter layout: two RecyclerViews, one for categories and one for tags,
 * plus a sort chip, the Group that holds the sort controls, and a shadow view. inflate merges the
 * layout into the caller's parent and binds against that parent. bind looks up the five ids in
 * order and throws for the first one it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewLiveCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from rv_category_items. tagItems, from rv_tag_items, has the same type, so the two can
   * only be told apart by id.
   */
  @NonNull
  public final RecyclerView categoryItems;

  @NonNull
  public final ContainerButton sortChip;

  /**
   * A ConstraintLayout Group, also found by id. Its own views are not exposed through this field.
   */
  @NonNull
  public final Group sortGroup;

  @NonNull
  public final View sortWhiteShadow;

  @NonNull
  public final RecyclerView tagItems;

  /**
   * Parameter order follows bind's lookups (categoryItems, then tagItems), while the fields are
   * assigned in another order. The two RecyclerView parameters sit side by side, so swapping them
   * would compile and silently exchange the lists.
   */
  private ViewLiveCategoryFilterBinding(@NonNull View rootView,
      @NonNull RecyclerView categoryItems, @NonNull RecyclerView tagItems,
      @NonNull ContainerButton sortChip, @NonNull Group sortGroup, @NonNull View sortWhiteShadow) {
    this.rootView = rootView;
    this.categoryItems = categoryItems;
    this.sortChip = sortChip;
    this.sortGroup = sortGroup;
    this.sortWhiteShadow = sortWhiteShadow;
    this.tagItems = tagItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes directly into parent, which then serves as the root, so parent cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_category_filter, parent);
    // Binding parent means getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_category_items;
      RecyclerView categoryItems = ViewBindings.findChildViewById(rootView, id);
      if (categoryItems == null) {
        break missingId;
      }

      id = R.id.rv_tag_items;
      RecyclerView tagItems = ViewBindings.findChildViewById(rootView, id);
      if (tagItems == null) {
        break missingId;
      }

      // sort_chip must resolve to a ContainerButton. A different view class under this id fails
      // the implicit cast rather than the null check.
      id = R.id.sort_chip;
      ContainerButton sortChip = ViewBindings.findChildViewById(rootView, id);
      if (sortChip == null) {
        break missingId;
      }

      id = R.id.sort_group;
      Group sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.sort_white_shadow;
      View sortWhiteShadow = ViewBindings.findChildViewById(rootView, id);
      if (sortWhiteShadow == null) {
        break missingId;
      }

      return new ViewLiveCategoryFilterBinding(rootView, categoryItems, tagItems, sortChip,
          sortGroup, sortWhiteShadow);
    }
    // Builds the message from the id that broke out of the block. Any ids after it were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
