/*
 * Declares the fragment-component entry point that Hilt_LoyaltyWebViewFragment casts its component
 * to in injectFragment to inject a LoyaltyWebViewFragment.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoyaltyWebViewFragment_GeneratedInjector {
  void injectLoyaltyWebViewFragment(LoyaltyWebViewFragment loyaltyWebViewFragment);
}
