/*
 * Declares the entry point Hilt installs in the fragment component. The fragment base class casts
 * its component to this interface and calls injectProductListHybridFragment to fill the fragment's
 * injected fields.
 */
package com.telvilia.mobile.domain.plp.hybrid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductListHybridFragment.class
)
@GeneratedEntryPoint
public interface ProductListHybridFragment_GeneratedInjector {
  void injectProductListHybridFragment(ProductListHybridFragment hybridFragment);
}
