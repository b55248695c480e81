/*
 * Declares the fragment-component entry point that Hilt_LoyaltyPopupWebFragment casts its
 * component to when it injects a LoyaltyPopupWebFragment in injectFragment.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyPopupWebFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoyaltyPopupWebFragment_GeneratedInjector {
  void injectLoyaltyPopupWebFragment(LoyaltyPopupWebFragment loyaltyPopupWebFragment);
}
