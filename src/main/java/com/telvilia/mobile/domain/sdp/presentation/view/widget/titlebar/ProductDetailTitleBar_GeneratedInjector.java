/*
 * Hilt entry point installed in the ViewComponent. Hilt_ProductDetailTitleBar casts its component
 * to this interface and calls injectProductDetailTitleBar to fill the bar's fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailTitleBar.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ProductDetailTitleBar_GeneratedInjector {
  void injectProductDetailTitleBar(ProductDetailTitleBar productDetailTitleBar);
}
