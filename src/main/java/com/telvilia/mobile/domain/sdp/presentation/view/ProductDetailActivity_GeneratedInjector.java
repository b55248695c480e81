/*
 * Declares the entry point, installed in the activity component rather than a fragment one, whose
 * method injects a ProductDetailActivity instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ProductDetailActivity.class)
public interface ProductDetailActivity_GeneratedInjector {
  void injectProductDetailActivity(ProductDetailActivity productDetailActivity);
}
