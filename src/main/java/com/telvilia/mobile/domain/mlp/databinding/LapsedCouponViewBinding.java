/*
 * Binds the lapsed_coupon_view layout: a LinearLayout root holding a nested discount coupon layout
 * and a text view. bind finds the discount_coupon child, wraps it with DiscountCouponBinding.bind,
 * then finds guildText. The first id not found ends in a NullPointerException naming it.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class LapsedCouponViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the coupon's children through it.
   */
  @NonNull
  public final DiscountCouponBinding discountCoupon;

  @NonNull
  public final TextView guildText;

  private LapsedCouponViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountCouponBinding discountCoupon, @NonNull TextView guildText) {
    this.rootView = rootView;
    this.discountCoupon = discountCoupon;
    this.guildText = guildText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LapsedCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent gets the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.lapsed_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LapsedCouponViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.discount_coupon;
      View discountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (discountCoupon == null) {
        break missingId;
      }
      // Runs before guildText is looked up, so anything this call throws propagates out ahead of
      // the guildText check.
      DiscountCouponBinding binding_discountCoupon = DiscountCouponBinding.bind(discountCoupon);

      id = R.id.guildText;
      TextView guildText = ViewBindings.findChildViewById(rootView, id);
      if (guildText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LapsedCouponViewBinding((LinearLayout) rootView, binding_discountCoupon,
          guildText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
