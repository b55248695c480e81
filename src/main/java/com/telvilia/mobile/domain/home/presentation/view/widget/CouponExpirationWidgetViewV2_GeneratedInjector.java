/*
 * Declares the single call a view-scoped component uses to inject a CouponExpirationWidgetViewV2.
 * Hilt_CouponExpirationWidgetViewV2.inject casts its component to this interface and calls it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponExpirationWidgetViewV2.class
)
@InstallIn(
    {ViewComponent.class}
)
@GeneratedEntryPoint
public interface CouponExpirationWidgetViewV2_GeneratedInjector {
  void injectCouponExpirationWidgetViewV2(CouponExpirationWidgetViewV2 couponExpirationWidgetViewV2);
}
