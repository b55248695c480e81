/*
 * Entry point installed in Hilt's fragment component; Hilt_ProductListReactNativeFragment casts
 * the component to this interface and calls its one method to inject a
 * ProductListReactNativeFragment.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ProductListReactNativeFragment.class
)
@GeneratedEntryPoint
public interface ProductListReactNativeFragment_GeneratedInjector {
    void injectProductListReactNativeFragment(ProductListReactNativeFragment fragment);
}
