/*
 * Hilt entry point installed in FragmentComponent; Hilt_ProductBundleOptionListFragment casts its
 * component to this type and calls the method below to fill the fragment's injected members.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProductBundleOptionListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductBundleOptionListFragment_GeneratedInjector {
    void injectProductBundleOptionListFragment(ProductBundleOptionListFragment productBundleOptionListFragment);
}
