/*
 * Hilt entry point in ViewComponent; its one method injects a ContinueShoppingWidgetItemView, and
 * @OriginatingElement ties it to that view class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContinueShoppingWidgetItemView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ContinueShoppingWidgetItemView_GeneratedInjector {
  void injectContinueShoppingWidgetItemView(
      ContinueShoppingWidgetItemView continueShoppingWidgetItemView);
}
