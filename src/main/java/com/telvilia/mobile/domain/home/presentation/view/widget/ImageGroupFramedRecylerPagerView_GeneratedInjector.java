/*
 * Declares the Hilt entry point in the view component through which
 * ImageGroupFramedRecylerPagerView has its @Inject fields filled.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
        topLevelClass = ImageGroupFramedRecylerPagerView.class
)
public interface ImageGroupFramedRecylerPagerView_GeneratedInjector {
  void injectImageGroupFramedRecylerPagerView(ImageGroupFramedRecylerPagerView imageGroupFramedRecylerPagerView);
}
