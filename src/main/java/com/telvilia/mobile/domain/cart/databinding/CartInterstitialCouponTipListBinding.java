/*
 * Binds the cart_interstitial_coupon_tip_list layout, a ConstraintLayout root holding one
 * RecyclerView, so callers can reach the list through recyclerCouponList. inflate creates the tree
 * and hands it to bind, which looks up recycler_coupon_list and will not build a binding without
 * it.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartInterstitialCouponTipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerCouponList;

  private CartInterstitialCouponTipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerCouponList) {
    this.rootView = rootView;
    this.recyclerCouponList = recyclerCouponList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartInterstitialCouponTipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. When attachToParent
    // is true, root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.cart_interstitial_coupon_tip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartInterstitialCouponTipListBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_coupon_list;
      RecyclerView recyclerCouponList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCouponList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new CartInterstitialCouponTipListBinding((ConstraintLayout) rootView,
          recyclerCouponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
