/*
 * Hilt entry point installed in the fragment component. Casting that component to this type and
 * calling its one method injects the fields of a BrandShopWishListFragment.
 */
package com.telvilia.mobile.domain.wish.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrandShopWishListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrandShopWishListFragment_GeneratedInjector {
  void injectBrandShopWishListFragment(BrandShopWishListFragment brandShopWishListFragment);
}
