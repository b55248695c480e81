/*
 * Hilt entry point in ViewComponent; its one method injects a ContinueShoppingWidgetView, and
 * @OriginatingElement ties it to that view class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContinueShoppingWidgetView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ContinueShoppingWidgetView_GeneratedInjector {
  void injectContinueShoppingWidgetView(ContinueShoppingWidgetView continueShoppingWidgetView);
}
