/*
 * Hilt entry point in the view component through which a FadeInOutAgreementView has its fields
 * injected by injectFadeInOutAgreementView.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FadeInOutAgreementView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FadeInOutAgreementView_GeneratedInjector {
  void injectFadeInOutAgreementView(FadeInOutAgreementView fadeInOutAgreementView);
}
