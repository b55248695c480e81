/*
 * Declares the entry point, installed in Hilt's fragment component, that
 * Hilt_CartBuyLaterPopupFragment casts its component to when it injects a
 * CartBuyLaterPopupFragment during attach.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartBuyLaterPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartBuyLaterPopupFragment_GeneratedInjector {
  void injectCartBuyLaterPopupFragment(CartBuyLaterPopupFragment cartBuyLaterPopupFragment);
}
