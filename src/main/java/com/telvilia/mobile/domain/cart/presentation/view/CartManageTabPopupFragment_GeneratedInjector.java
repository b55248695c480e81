/*
 * Declares the entry point, installed in Hilt's fragment component, that
 * Hilt_CartManageTabPopupFragment casts its component to when it injects a
 * CartManageTabPopupFragment on attach.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartManageTabPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartManageTabPopupFragment_GeneratedInjector {
  void injectCartManageTabPopupFragment(CartManageTabPopupFragment cartManageTabPopupFragment);
}
