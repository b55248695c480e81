/*
 * Binds the coupon ticket layout, a LinearLayout that includes a discount coupon block and an
 * expiry text. bind finds the included block by id and binds it through DiscountCouponBinding, so
 * the ticket's binding holds a nested binding instead of a raw view. A missing child at either
 * level ends in a NullPointerException naming the id that was not found.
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

public final class CouponTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included discount coupon view, giving callers typed access to its
   * children.
   */
  @NonNull
  public final DiscountCouponBinding discountCoupon;

  @NonNull
  public final TextView expiryText;

  private CouponTicketBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountCouponBinding discountCoupon, @NonNull TextView expiryText) {
    this.rootView = rootView;
    this.discountCoupon = discountCoupon;
    this.expiryText = expiryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so bind receives the ticket's own LinearLayout.
    View root = inflater.inflate(R.layout.coupon_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.discount_coupon;
      View discountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (discountCoupon == null) {
        break missingId;
      }
      // Runs before expiryText is looked up, so a child missing inside the coupon is reported by
      // DiscountCouponBinding.bind before this method checks expiryText. The found view must be a
      // LinearLayout for that nested bind's cast.
      DiscountCouponBinding binding_discountCoupon = DiscountCouponBinding.bind(discountCoupon);

      // This id is written in camelCase, unlike the other ids here.
      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      return new CouponTicketBinding((LinearLayout) rootView, binding_discountCoupon, expiryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
