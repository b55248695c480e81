/*
 * Entry-point interface that Hilt installs in the activity component; calling its method runs
 * member injection on a ProductDetailImageActivity instance.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailImageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductDetailImageActivity_GeneratedInjector {
  void injectProductDetailImageActivity(ProductDetailImageActivity productDetailImageActivity);
}
