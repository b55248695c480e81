/*
 * A Hilt entry point in the view component that injects members into an ImageBannerPagerView.
 * Hilt_ImageBannerPagerView.inject casts its component to this interface and calls it.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ImageBannerPagerView.class
)
@InstallIn({ViewComponent.class})
@GeneratedEntryPoint
public interface ImageBannerPagerView_GeneratedInjector {
   void injectImageBannerPagerView(ImageBannerPagerView view);
}
