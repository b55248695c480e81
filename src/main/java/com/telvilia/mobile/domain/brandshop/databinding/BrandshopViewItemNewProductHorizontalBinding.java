/*
 * Binds the brandshop_view_item_new_product_horizontal layout to typed view fields. inflate
 * creates the tree unattached, optionally adds it to the parent, and passes the root to bind. bind
 * looks up eight required children by ID and takes the root itself as a RelativeLayout. It then
 * builds the binding through the private constructor. The first child that cannot be found aborts
 * binding with an exception naming its resource.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.brandshop.R;
import com.google.android.flexbox.FlexboxLayout;

public final class BrandshopViewItemNewProductHorizontalBinding implements ViewBinding {
  /**
   * Same object as rootContainer, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final TextView discountedPricePostfix;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Looked up by R.id.product_img, so renaming the field does not change which view is found.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match bind's call. Several neighbours share a type, for example the three
   * TextViews discountedPrice, discountedPricePostfix and originalPrice, so a swap there compiles
   * silently.
   */
  private BrandshopViewItemNewProductHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout couponMetaphor, @NonNull ImageView deliveryBadge,
      @NonNull TextView discountedPrice, @NonNull TextView discountedPricePostfix,
      @NonNull RelativeLayout rootContainer, @NonNull TextView originalPrice,
      @NonNull LinearLayout priceLayout, @NonNull ImageView productImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.couponMetaphor = couponMetaphor;
    this.deliveryBadge = deliveryBadge;
    this.discountedPrice = discountedPrice;
    this.discountedPricePostfix = discountedPricePostfix;
    this.rootContainer = rootContainer;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.productImage = productImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static BrandshopViewItemNewProductHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. parent is still supplied so the
    // inflater can generate layout params for it.
    View root = inflater.inflate(R.layout.brandshop_view_item_new_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopViewItemNewProductHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's ID.
    missingId: {
      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discounted_price;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.discounted_price_postfix;
      TextView discountedPricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (discountedPricePostfix == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-RelativeLayout root throws
      // ClassCastException here, but only after the first four lookups succeed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new BrandshopViewItemNewProductHorizontalBinding((RelativeLayout) rootView,
          couponMetaphor, deliveryBadge, discountedPrice, discountedPricePostfix, rootContainer,
          originalPrice, priceLayout, productImage, titleText);
    }
    // Example: if original_price is absent, the four lookups before it succeed, the root cast
    // passes, and id stays at R.id.original_price. Its resource name then ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
