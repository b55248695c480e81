/*
 * Declares the Hilt entry point through which the fragment component injects
 * BrandShopProductListFragment; @InstallIn(FragmentComponent.class) makes the fragment component
 * implement this single-method interface.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BrandShopProductListFragment.class)
@GeneratedEntryPoint
public interface BrandShopProductListFragment_GeneratedInjector {
  void injectBrandShopProductListFragment(BrandShopProductListFragment unsafeCastedFragment);
}
