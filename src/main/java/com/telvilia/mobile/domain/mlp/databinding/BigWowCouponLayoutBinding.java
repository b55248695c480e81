/*
 * Binds a LinearLayout that holds two label components. The class has only bind, so the caller
 * supplies a view that is already inflated. bind looks up both labels and returns the binding, or
 * throws with the resource name of the first label not found.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class BigWowCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelComponentView textCouponPriceV2;

  @NonNull
  public final LabelComponentView textDisclaimerV2;

  private BigWowCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LabelComponentView textCouponPriceV2,
      @NonNull LabelComponentView textDisclaimerV2) {
    this.rootView = rootView;
    this.textCouponPriceV2 = textCouponPriceV2;
    this.textDisclaimerV2 = textDisclaimerV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up text_coupon_price_v2 before text_disclaimer_v2. If both are missing, only the first
   * is reported, because the search stops at the first failure.
   */
  @NonNull
  public static BigWowCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_coupon_price_v2;
      LabelComponentView textCouponPriceV2 = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPriceV2 == null) {
        break missingId;
      }

      id = R.id.text_disclaimer_v2;
      LabelComponentView textDisclaimerV2 = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimerV2 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; other root types throw
      // ClassCastException even after both labels are found.
      return new BigWowCouponLayoutBinding((LinearLayout) rootView, textCouponPriceV2,
          textDisclaimerV2);
    }
    // id still holds whichever lookup failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
