/*
 * Declares the Hilt entry point, installed in the fragment component, that injects this fragment's
 * fields.
 */
package com.telvilia.mobile.domain.brandshop.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrandShopCollectionViewPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrandShopCollectionViewPagerFragment_GeneratedInjector {
  void injectBrandShopCollectionViewPagerFragment(BrandShopCollectionViewPagerFragment fragment);
}
