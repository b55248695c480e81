/*
 * Binds a product card whose ConstraintLayout root holds fifteen child views: an image, a title,
 * several price texts, a discount Tag, badges, a cart TextView, a ViewStub and a plain bottom
 * view. inflate builds item_easy_repurchase_product and passes its root to bind, which resolves
 * every child by id one after another and stores them in final fields through the private
 * constructor. Callers read the public fields directly; the binding keeps no other state and does
 * no work after construction.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemEasyRepurchaseProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Held as the ViewStub itself; bind can find it only while the stub is still in the tree, which
   * holds right after inflation, since inflating a stub removes it from its parent.
   */
  @NonNull
  public final ViewStub bottomBadgeContainerStub;

  /**
   * Kept as a plain View with no cast, so any view type under the bottomView id is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cartButton;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final Tag discountRateNudge;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPriceUnit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePostfix;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView salesPricePrefix;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the parameter order matches the lookup order in bind.
   */
  private ItemEasyRepurchaseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomBadgeContainerStub, @NonNull View bottomView,
      @NonNull TextView cartButton, @NonNull FlexboxLayout couponBadge,
      @NonNull ImageView deliveryBadge, @NonNull TextView discountRate,
      @NonNull Tag discountRateNudge, @NonNull TextView originalPrice,
      @NonNull TextView originalPriceUnit, @NonNull TextView price, @NonNull TextView pricePostfix,
      @NonNull ImageView productImg, @NonNull TextView salesPricePrefix,
      @NonNull LegoContainerView sduiBadge, @NonNull TextView title) {
    this.root = rootView;
    this.bottomBadgeContainerStub = bottomBadgeContainerStub;
    this.bottomView = bottomView;
    this.cartButton = cartButton;
    this.couponBadge = couponBadge;
    this.deliveryBadge = deliveryBadge;
    this.discountRate = discountRate;
    this.discountRateNudge = discountRateNudge;
    this.originalPrice = originalPrice;
    this.originalPriceUnit = originalPriceUnit;
    this.price = price;
    this.pricePostfix = pricePostfix;
    this.productImg = productImg;
    this.salesPricePrefix = salesPricePrefix;
    this.sduiBadge = sduiBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here; passing attachToParent true with a null parent
   * fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemEasyRepurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // inflater returns the item root instead of parent; the addView below does the attaching and
    // bind receives the item root.
    View root = inflater.inflate(R.layout.item_easy_repurchase_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasyRepurchaseProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the missing
    // view; lookups stop at the first gap, e.g. if coupon_badge is absent, delivery_badge and
    // every later id are never searched and the message names coupon_badge.
    missingId: {
      id = R.id.bottom_badge_container_stub;
      ViewStub bottomBadgeContainerStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (bottomBadgeContainerStub == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cart_button;
      TextView cartButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discount_rate_nudge;
      Tag discountRateNudge = (Tag) ViewBindings.findChildViewById(rootView, id);
      if (discountRateNudge == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.original_price_unit;
      TextView originalPriceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceUnit == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_postfix;
      TextView pricePostfix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePostfix == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.sales_price_prefix;
      TextView salesPricePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salesPricePrefix == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = (LegoContainerView) ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEasyRepurchaseProductBinding((ConstraintLayout) rootView,
          bottomBadgeContainerStub, bottomView, cartButton, couponBadge, deliveryBadge,
          discountRate, discountRateNudge, originalPrice, originalPriceUnit, price, pricePostfix,
          productImg, salesPricePrefix, sduiBadge, title);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, which
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
