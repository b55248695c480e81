/*
 * Declares the entry point, installed in Hilt's fragment component, through which a
 * CartPaginationFragment receives its injected members.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartPaginationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartPaginationFragment_GeneratedInjector {
  void injectCartPaginationFragment(CartPaginationFragment cartPaginationFragment);
}
