/*
 * Declares the Hilt entry point, installed in ViewComponent, whose single method injects a
 * MultiSeeMoreItemView's fields; @OriginatingElement ties it to that class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiSeeMoreItemView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MultiSeeMoreItemView_GeneratedInjector {
  void injectMultiSeeMoreItemView(MultiSeeMoreItemView multiSeeMoreItemView);
}
