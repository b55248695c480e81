/*
 * Gives typed access to the two views of the wish layout: a background View and an ImageView. bind
 * checks both IDs in a fixed order under the given root and throws with the resource name of the
 * first one that is missing. inflate adds the layout to a parent and binds against that parent, so
 * getRoot returns the parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupWishBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View wishBackground;

  @NonNull
  public final ImageView wishImage;

  private ProductUnitGroupWishBinding(@NonNull View rootView, @NonNull View wishBackground,
      @NonNull ImageView wishImage) {
    this.rootView = rootView;
    this.wishBackground = wishBackground;
    this.wishImage = wishImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupWishBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.wish_background;
      View wishBackground = ViewBindings.findChildViewById(rootView, id);
      if (wishBackground == null) {
        break missingId;
      }

      // id is reassigned only after the background was found, so the exception names wish_image
      // only when that earlier lookup succeeded.
      id = R.id.wish_image;
      ImageView wishImage = ViewBindings.findChildViewById(rootView, id);
      if (wishImage == null) {
        break missingId;
      }

      return new ProductUnitGroupWishBinding((View) rootView, wishBackground, wishImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductUnitGroupWishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, even from callers that ignore the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_wish, parent);
    return bind(parent);
  }
}
