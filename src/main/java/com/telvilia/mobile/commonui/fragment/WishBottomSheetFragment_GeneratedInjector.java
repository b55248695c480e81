/*
 * Hilt entry point in the fragment component; the component implements
 * injectWishBottomSheetFragment to fill the injected fields of the WishBottomSheetFragment it
 * receives.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WishBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishBottomSheetFragment_GeneratedInjector {
  void injectWishBottomSheetFragment(WishBottomSheetFragment wishBottomSheetFragment);
}
