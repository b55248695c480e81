/*
 * Declares the fragment-component entry point that Hilt_CartEditQuantityBottomSheetFragment casts
 * its component to when it injects a CartEditQuantityBottomSheetFragment. Its injected flag keeps
 * this at one call per fragment instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartEditQuantityBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CartEditQuantityBottomSheetFragment_GeneratedInjector {
  void injectCartEditQuantityBottomSheetFragment(
      CartEditQuantityBottomSheetFragment cartEditQuantityBottomSheetFragment);
}
