/*
 * Declares the activity-component entry point that Hilt_LoyaltyWebViewActivity casts its component
 * to in injectActivity to inject a LoyaltyWebViewActivity.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoyaltyWebViewActivity_GeneratedInjector {
  void injectLoyaltyWebViewActivity(LoyaltyWebViewActivity loyaltyWebViewActivity);
}
