/*
 * Declares the call an activity-level Hilt component exposes to inject a gift wrapping activity.
 * The component implements it and runs that activity's field injection.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GiftWrappingActivity.class
)
@GeneratedEntryPoint
public interface GiftWrappingActivity_GeneratedInjector {
  void injectGiftWrappingActivity(GiftWrappingActivity giftWrappingActivity);
}
