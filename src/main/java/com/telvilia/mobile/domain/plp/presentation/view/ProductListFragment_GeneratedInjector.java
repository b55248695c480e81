/*
 * Entry point installed in the fragment component; the fragment's Hilt base class casts its
 * component to this type and calls its method to inject fields.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductListFragment.class
)
public interface ProductListFragment_GeneratedInjector {
  void injectProductListFragment(ProductListFragment productListFragment);
}
