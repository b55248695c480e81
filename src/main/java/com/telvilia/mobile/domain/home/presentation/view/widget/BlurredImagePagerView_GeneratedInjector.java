/*
 * Hilt entry point in ViewComponent; its one method injects a BlurredImagePagerView, and
 * @OriginatingElement ties it to that view class.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlurredImagePagerView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface BlurredImagePagerView_GeneratedInjector {
  void injectBlurredImagePagerView(BlurredImagePagerView blurredImagePagerView);
}
