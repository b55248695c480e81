/*
 * Declares the Hilt entry point, installed in ViewComponent, whose single method injects a
 * MultiSeeMoreItemViewV2's fields; @OriginatingElement ties it to that class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiSeeMoreItemViewV2.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MultiSeeMoreItemViewV2_GeneratedInjector {
  void injectMultiSeeMoreItemViewV2(MultiSeeMoreItemViewV2 multiSeeMoreItemViewV2);
}
