/*
 * Binds the four views of an add-to-cart quantity layout: an image, a FrameLayout container and
 * two AppCompatTextView labels. inflate attaches the layout's views directly to the given parent
 * and binds on that parent, so getRoot returns the caller's own ViewGroup. bind looks the views up
 * one after another in a fixed order and builds the binding only if all four are present.
 * Otherwise it throws with the name of the first id that was missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupQatcBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by add_to_cart_image_with_quantity, whose name differs from this field's name.
   */
  @NonNull
  public final ImageView addToCartImage;

  @NonNull
  public final FrameLayout addToCartQuantityContainer;

  @NonNull
  public final AppCompatTextView fontScaleLabelOfAddToCartQuantity;

  @NonNull
  public final AppCompatTextView labelOfAddToCartQuantity;

  private ProductUnitGroupQatcBinding(@NonNull View rootView, @NonNull ImageView addToCartImage,
      @NonNull FrameLayout addToCartQuantityContainer,
      @NonNull AppCompatTextView fontScaleLabelOfAddToCartQuantity,
      @NonNull AppCompatTextView labelOfAddToCartQuantity) {
    this.rootView = rootView;
    this.addToCartImage = addToCartImage;
    this.addToCartQuantityContainer = addToCartQuantityContainer;
    this.fontScaleLabelOfAddToCartQuantity = fontScaleLabelOfAddToCartQuantity;
    this.labelOfAddToCartQuantity = labelOfAddToCartQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupQatcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent" instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; the inflated children end up under parent, which bind then
    // searches.
    inflater.inflate(R.layout.product_unit_group_qatc, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupQatcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: if both the image
      // and the container are missing, only add_to_cart_image_with_quantity is named.
      id = R.id.add_to_cart_image_with_quantity;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      id = R.id.add_to_cart_quantity_container;
      FrameLayout addToCartQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToCartQuantityContainer == null) {
        break missingId;
      }

      id = R.id.font_scale_label_of_add_to_cart_quantity;
      AppCompatTextView fontScaleLabelOfAddToCartQuantity =
          ViewBindings.findChildViewById(rootView, id);
      if (fontScaleLabelOfAddToCartQuantity == null) {
        break missingId;
      }

      id = R.id.label_of_add_to_cart_quantity;
      AppCompatTextView labelOfAddToCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelOfAddToCartQuantity == null) {
        break missingId;
      }

      return new ProductUnitGroupQatcBinding(rootView, addToCartImage, addToCartQuantityContainer,
          fontScaleLabelOfAddToCartQuantity, labelOfAddToCartQuantity);
    }
    // id still holds the last id tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
