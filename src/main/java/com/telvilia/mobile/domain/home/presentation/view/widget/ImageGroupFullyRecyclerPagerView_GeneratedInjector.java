/*
 * Hilt entry point installed in ViewComponent that declares the injection method for
 * ImageGroupFullyRecyclerPagerView.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageGroupFullyRecyclerPagerView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ImageGroupFullyRecyclerPagerView_GeneratedInjector {
  void injectImageGroupFullyRecyclerPagerView(ImageGroupFullyRecyclerPagerView imageGroupFullyRecyclerPagerView);
}
