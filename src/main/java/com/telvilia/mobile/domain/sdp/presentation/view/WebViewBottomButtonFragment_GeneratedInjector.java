/*
 * Declares the Hilt entry point on the fragment component. The component implements
 * injectWebViewBottomButtonFragment to fill the fields of a WebViewBottomButtonFragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewBottomButtonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewBottomButtonFragment_GeneratedInjector {
  void injectWebViewBottomButtonFragment(WebViewBottomButtonFragment webViewBottomButtonFragment);
}
