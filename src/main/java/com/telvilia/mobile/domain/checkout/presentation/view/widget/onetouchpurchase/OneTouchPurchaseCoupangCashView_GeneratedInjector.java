/*
 * Entry point installed in Hilt's ViewComponent for the cash view.
 * Hilt_OneTouchPurchaseCoupangCashView casts the view component to this interface and calls its
 * single method to inject the view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = OneTouchPurchaseCoupangCashView.class
)
public interface OneTouchPurchaseCoupangCashView_GeneratedInjector {
  void injectOneTouchPurchaseCoupangCashView(
      OneTouchPurchaseCoupangCashView oneTouchPurchaseCoupangCashView);
}
