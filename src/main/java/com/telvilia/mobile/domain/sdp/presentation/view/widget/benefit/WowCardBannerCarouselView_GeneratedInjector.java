/*
 * Hilt entry point installed in the view component, so the generated component implements it.
 * Hilt_WowCardBannerCarouselView casts its component to this type and calls
 * injectWowCardBannerCarouselView on itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
        topLevelClass = WowCardBannerCarouselView.class
)
@GeneratedEntryPoint
public interface WowCardBannerCarouselView_GeneratedInjector {

    void injectWowCardBannerCarouselView(WowCardBannerCarouselView wowCardBannerCarouselView);

}
