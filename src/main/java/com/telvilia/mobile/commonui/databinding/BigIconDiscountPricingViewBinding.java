/*
 * Holds the views of an earlier, smaller price layout with a large icon: sale, original, discount,
 * lowest and unit-price TextViews plus a ConstraintLayout Barrier. inflate adds these views into
 * the caller's parent and binds that parent, so getRoot returns the parent. bind looks up six ids
 * in order and throws at the first one it cannot find, naming that id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class BigIconDiscountPricingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final TextView originalPrice;

  /**
   * A ConstraintLayout Barrier that follows the views it references; bind still requires it by id.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView saleUnitPrice;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private BigIconDiscountPricingViewBinding(@NonNull View rootView,
      @NonNull TextView discountPrice, @NonNull TextView lowestPrice,
      @NonNull TextView originalPrice, @NonNull Barrier priceBarrier, @NonNull TextView salePrice,
      @NonNull TextView saleUnitPrice) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.lowestPrice = lowestPrice;
    this.originalPrice = originalPrice;
    this.priceBarrier = priceBarrier;
    this.salePrice = salePrice;
    this.saleUnitPrice = saleUnitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigIconDiscountPricingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is the binding's root, so a null parent is rejected at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this call attach the views to parent and return parent, so the return
    // value is not needed.
    inflater.inflate(R.layout.big_icon_discount_pricing_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BigIconDiscountPricingViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view, so a layout missing both
    // lowest_price and sale_price reports only lowest_price.
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      // The originalPrice field is read from the id orignal_price, the same spelling the V2
      // binding uses.
      id = R.id.orignal_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sale_unit_price;
      TextView saleUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (saleUnitPrice == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View, including the parent used by inflate.
      return new BigIconDiscountPricingViewBinding(rootView, discountPrice, lowestPrice,
          originalPrice, priceBarrier, salePrice, saleUnitPrice);
    }
    // The failing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
