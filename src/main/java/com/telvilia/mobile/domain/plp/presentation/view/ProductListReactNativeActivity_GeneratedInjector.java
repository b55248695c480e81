/*
 * Entry point installed in Hilt's activity component; Hilt_ProductListReactNativeActivity casts
 * the component to this interface and calls its one method to inject a
 * ProductListReactNativeActivity.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = ProductListReactNativeActivity.class
)
@GeneratedEntryPoint
public interface ProductListReactNativeActivity_GeneratedInjector {
    void injectProductListReactNativeActivity(ProductListReactNativeActivity activity);
}
