/*
 * Binds the travel_list_item_type_double_grid_item layout, a LinearLayout with an image, a name
 * and a description text. inflate creates the tree detached from parent and passes it to bind.
 * bind resolves the three child IDs in order, throws naming the first missing one, and then casts
 * the root.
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

public final class TravelListItemTypeDoubleGridItemBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are taken from the bound root view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TravelTextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TravelTextView itemName;

  @NonNull
  public final LinearLayout rootLayout;

  private TravelListItemTypeDoubleGridItemBinding(@NonNull LinearLayout root,
      @NonNull TravelTextView itemDescription, @NonNull ImageView itemImage,
      @NonNull TravelTextView itemName, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.itemDescription = itemDescription;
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
  public static TravelListItemTypeDoubleGridItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.travel_list_item_type_double_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListItemTypeDoubleGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_description;
      // The generic lookup casts to TravelTextView, so a view with this ID but of another type
      // throws ClassCastException instead of the missing-view error.
      TravelTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TravelTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Checked only after all children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TravelListItemTypeDoubleGridItemBinding((LinearLayout) rootView, itemDescription,
          itemImage, itemName, rootLayout);
    }
    // Example: with item_image absent, id is R.id.item_image at the break, so the message names it
    // even if item_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
