/*
 * Hilt entry point installed in the fragment component. The generated component implements it, and
 * calling its method fills the fragment's injected fields from that component.
 */
package com.telvilia.mobile.domain.brandshop.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = BrandShopCollectionFragment.class
)
public interface BrandShopCollectionFragment_GeneratedInjector {
  /**
   * Takes the fragment to fill and returns nothing; its effect is the fields it sets on that
   * fragment.
   */
  void injectBrandShopCollectionFragment(BrandShopCollectionFragment brandShopCollectionFragment);
}
