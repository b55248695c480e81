/*
 * Declares the injection entry point the ViewComponent exposes for BestRankingPagerCarouselV2.
 * Hilt_BestRankingPagerCarouselV2.inject casts its component to this interface and passes itself
 * to injectBestRankingPagerCarouselV2.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BestRankingPagerCarouselV2.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface BestRankingPagerCarouselV2_GeneratedInjector {
  void injectBestRankingPagerCarouselV2(BestRankingPagerCarouselV2 unsafeCastedUncheckedTypeUnbound);
}
