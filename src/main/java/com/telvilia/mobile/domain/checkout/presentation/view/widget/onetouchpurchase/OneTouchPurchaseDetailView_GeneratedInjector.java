/*
 * Entry point in Hilt's ViewComponent that Hilt_OneTouchPurchaseDetailView casts its component to.
 * It then calls the single method to fill the detail view's fields.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = OneTouchPurchaseDetailView.class
)
public interface OneTouchPurchaseDetailView_GeneratedInjector {
  void injectOneTouchPurchaseDetailView(OneTouchPurchaseDetailView oneTouchPurchaseDetailView);
}
