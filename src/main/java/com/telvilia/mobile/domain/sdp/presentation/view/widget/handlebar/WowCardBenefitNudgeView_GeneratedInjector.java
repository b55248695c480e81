/*
 * Hilt entry point in the view component. The nudge view's base class casts its component to this
 * type to inject the nudge view's fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WowCardBenefitNudgeView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface WowCardBenefitNudgeView_GeneratedInjector {
  void injectWowCardBenefitNudgeView(WowCardBenefitNudgeView view);
}
