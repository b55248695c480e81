/*
 * Hilt entry point installed in FragmentComponent; Hilt_ProductBundleSeeMoreFragment casts its
 * component to this type and calls the method below to inject the fragment's members.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProductBundleSeeMoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductBundleSeeMoreFragment_GeneratedInjector {
    void injectProductBundleSeeMoreFragment(ProductBundleSeeMoreFragment productBundleSeeMoreFragment);
}
