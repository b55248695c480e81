/*
 * Hilt entry point installed in the activity component, declaring the single method through which
 * a CheckoutPaymentMVVMActivity is passed in for field injection.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutPaymentMVVMActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckoutPaymentMVVMActivity_GeneratedInjector {
  void injectCheckoutPaymentMVVMActivity(CheckoutPaymentMVVMActivity checkoutPaymentMVVMActivity);
}
