/*
 * Declares the method through which an activity-scoped Hilt component injects a simplified payment
 * activity. The component implements this interface, and callers reach the method by casting the
 * component to it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CheckoutSimplifiedPaymentActivityMvvm.class
)
@GeneratedEntryPoint
public interface CheckoutSimplifiedPaymentActivityMvvm_GeneratedInjector {
  void injectCheckoutSimplifiedPaymentActivityMvvm(
      CheckoutSimplifiedPaymentActivityMvvm checkoutSimplifiedPaymentActivityMvvm);
}
