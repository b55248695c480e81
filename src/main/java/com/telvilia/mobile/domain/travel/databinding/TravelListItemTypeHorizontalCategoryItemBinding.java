/*
 * Binds the travel_list_item_type_horizontal_category_item layout, a LinearLayout holding an image
 * and a name text. inflate builds the tree detached from parent and passes it to bind. bind
 * resolves both child IDs in order, throws naming the first missing one, and casts the root last.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelListItemTypeHorizontalCategoryItemBinding implements ViewBinding {
  /**
   * Same object as rootLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TravelTextView itemName;

  @NonNull
  public final LinearLayout rootLayout;

  private TravelListItemTypeHorizontalCategoryItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView itemImage, @NonNull TravelTextView itemName,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListItemTypeHorizontalCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView; with false the caller attaches
    // the returned root.
    View root = inflater.inflate(R.layout.travel_list_item_type_horizontal_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListItemTypeHorizontalCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      // Reached only after item_image was found; if item_name is absent, id now holds
      // R.id.item_name and the message names it.
      TravelTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children have been
      // found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TravelListItemTypeHorizontalCategoryItemBinding((LinearLayout) rootView, itemImage,
          itemName, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
