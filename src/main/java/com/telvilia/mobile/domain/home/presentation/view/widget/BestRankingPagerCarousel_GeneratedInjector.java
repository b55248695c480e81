/*
 * Hilt entry point installed in ViewComponent; its single method injects a
 * BestRankingPagerCarousel, and @OriginatingElement ties it to that class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BestRankingPagerCarousel.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface BestRankingPagerCarousel_GeneratedInjector {
  void injectBestRankingPagerCarousel(BestRankingPagerCarousel bestRankingPagerCarousel);
}
