/*
 * Binds the views of an anchor product widget: a ConstraintLayout and a FlexboxLayout, a product
 * image inside a CardView, and an add-to-cart image with a FrameLayout and a quantity label.
 * Unlike bindings that inflate a separate root, inflate puts the widget's views straight into the
 * caller's parent and then binds that parent. As a result, getRoot returns the parent. bind
 * resolves seven ids in a fixed order and throws at the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class AnchorProductWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addToCartImage;

  @NonNull
  public final FrameLayout addToCartWithQuantityLayout;

  @NonNull
  public final ConstraintLayout anchorContainer;

  @NonNull
  public final FlexboxLayout anchorProduct;

  @NonNull
  public final ImageView anchorProductImage;

  @NonNull
  public final CardView anchorProductImageLayout;

  @NonNull
  public final AppCompatTextView labelOfAddToCartQuantity;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked for null.
   */
  private AnchorProductWidgetBinding(@NonNull View rootView, @NonNull ImageView addToCartImage,
      @NonNull FrameLayout addToCartWithQuantityLayout,
      @NonNull ConstraintLayout anchorContainer, @NonNull FlexboxLayout anchorProduct,
      @NonNull ImageView anchorProductImage, @NonNull CardView anchorProductImageLayout,
      @NonNull AppCompatTextView labelOfAddToCartQuantity) {
    this.rootView = rootView;
    this.addToCartImage = addToCartImage;
    this.addToCartWithQuantityLayout = addToCartWithQuantityLayout;
    this.anchorContainer = anchorContainer;
    this.anchorProduct = anchorProduct;
    this.anchorProductImage = anchorProductImage;
    this.anchorProductImageLayout = anchorProductImageLayout;
    this.labelOfAddToCartQuantity = labelOfAddToCartQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the binding's root, so it cannot be null. This check fails at once with the
    // message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated views to parent and returns
    // parent, so the return value is not needed.
    inflater.inflate(R.layout.anchor_product_widget, parent);
    // bind searches under parent, which now holds the widget's views next to any children it
    // already had.
    return bind(parent);
  }

  @NonNull
  public static AnchorProductWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field addToCartImage is filled from the id add_to_cart_image_with_quantity. The names
      // differ, so search the layout by the id, not by the field name.
      id = R.id.add_to_cart_image_with_quantity;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_layout;
      FrameLayout addToCartWithQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityLayout == null) {
        break missingId;
      }

      id = R.id.anchor_container;
      ConstraintLayout anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.anchor_product;
      FlexboxLayout anchorProduct = ViewBindings.findChildViewById(rootView, id);
      if (anchorProduct == null) {
        break missingId;
      }

      id = R.id.anchor_product_image;
      ImageView anchorProductImage = ViewBindings.findChildViewById(rootView, id);
      if (anchorProductImage == null) {
        break missingId;
      }

      id = R.id.anchor_product_image_layout;
      CardView anchorProductImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorProductImageLayout == null) {
        break missingId;
      }

      id = R.id.label_of_add_to_cart_quantity;
      AppCompatTextView labelOfAddToCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelOfAddToCartQuantity == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any parent type works as the root.
      return new AnchorProductWidgetBinding(rootView, addToCartImage, addToCartWithQuantityLayout,
          anchorContainer, anchorProduct, anchorProductImage, anchorProductImageLayout,
          labelOfAddToCartQuantity);
    }
    // The message names the resource of the first id that failed. For example, a missing
    // anchor_product_image reports that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
