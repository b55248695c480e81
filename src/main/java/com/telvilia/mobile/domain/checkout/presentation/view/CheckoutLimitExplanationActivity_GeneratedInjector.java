/*
 * Hilt entry point in the activity component that exposes one injection method, so a
 * CheckoutLimitExplanationActivity can have its fields filled from that component.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutLimitExplanationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckoutLimitExplanationActivity_GeneratedInjector {
  void injectCheckoutLimitExplanationActivity(CheckoutLimitExplanationActivity checkoutLimitExplanationActivity);
}
