/*
 * Hilt entry point, installed in the view component, whose one method fills the injected fields of
 * a CartCarrotBannerNudgeView instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartCarrotBannerNudgeView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CartCarrotBannerNudgeView_GeneratedInjector {
  void injectCartCarrotBannerNudgeView(CartCarrotBannerNudgeView view);
}
