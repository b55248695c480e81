/*
 * Declares the Hilt entry point through which the fragment component injects
 * BrandShopMainFragment; @InstallIn(FragmentComponent.class) makes the fragment component
 * implement this single-method interface.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BrandShopMainFragment.class)
@GeneratedEntryPoint
public interface BrandShopMainFragment_GeneratedInjector {
  void injectBrandShopMainFragment(BrandShopMainFragment unsafeCastedFragment);
}
