/*
 * Hilt entry point installed in the fragment component. The component implements it, so casting
 * the component to this type injects a ProductWishListFragment's fields.
 */
package com.telvilia.mobile.domain.wish.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductWishListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductWishListFragment_GeneratedInjector {
  void injectProductWishListFragment(ProductWishListFragment productWishListFragment);
}
