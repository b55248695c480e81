/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * CartWishListFragment receives its field injection by a call to injectCartWishListFragment with
 * the fragment instance.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartWishListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartWishListFragment_GeneratedInjector {
  void injectCartWishListFragment(CartWishListFragment cartWishListFragment);
}
