/*
 * Wraps the empty-coupon view. bind finds its description text and image under a ConstraintLayout
 * root and throws, naming the ID, if either one is missing.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.common.R;

public final class LayoutCouponEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  private LayoutCouponEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks emptyCouponDescription before emptyCouponImage, so when both are absent the message
   * names the description ID. The Java field names drop the emptyCoupon prefix that the IDs carry.
   */
  @NonNull
  public static LayoutCouponEmptyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyCouponDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyCouponImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutCouponEmptyBinding((ConstraintLayout) rootView, description, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
