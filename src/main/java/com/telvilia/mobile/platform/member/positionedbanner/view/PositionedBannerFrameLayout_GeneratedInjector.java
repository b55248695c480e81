/*
 * Entry point installed in the view component. The Hilt base class casts its component to this
 * type and calls injectPositionedBannerFrameLayout to set the view's injected fields.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PositionedBannerFrameLayout.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PositionedBannerFrameLayout_GeneratedInjector {
  void injectPositionedBannerFrameLayout(PositionedBannerFrameLayout positionedBannerFrameLayout);
}
