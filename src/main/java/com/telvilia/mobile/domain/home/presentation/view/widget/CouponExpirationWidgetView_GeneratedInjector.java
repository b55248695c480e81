/*
 * Declares the single call a view-scoped component uses to inject a CouponExpirationWidgetView.
 * Hilt_CouponExpirationWidgetView.inject casts its component to this interface and calls it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponExpirationWidgetView.class
)
@InstallIn(
    {ViewComponent.class}
)
@GeneratedEntryPoint
public interface CouponExpirationWidgetView_GeneratedInjector {
  void injectCouponExpirationWidgetView(CouponExpirationWidgetView couponExpirationWidgetView);
}
