/*
 * Exposes a root typed as CheckoutWowCouponSnackBarView through ViewBinding. getRoot returns the
 * rootView field as stored, and no child views are bound.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutWowCouponSnackBarView;

public final class LayoutSnackBarCheckoutCustomBinding
    implements ViewBinding {
  @NonNull
  private CheckoutWowCouponSnackBarView rootView;

  @Override
  @NonNull
  public CheckoutWowCouponSnackBarView getRoot() {
    return rootView;
  }
}
