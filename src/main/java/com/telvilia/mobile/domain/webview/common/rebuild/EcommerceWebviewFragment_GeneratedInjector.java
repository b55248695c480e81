/*
 * Hilt entry point in the fragment component. Hilt_EcommerceWebviewFragment.injectIfNeeded casts
 * its component to this type and calls its one method to inject the fragment.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EcommerceWebviewFragment.class
)
@GeneratedEntryPoint
public interface EcommerceWebviewFragment_GeneratedInjector {

  void injectEcommerceWebviewFragment(EcommerceWebviewFragment ecommerceWebviewFragment);
}
