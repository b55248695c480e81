/*
 * Hilt entry point in FragmentComponent through which the fragment component injects
 * WebViewFragmentMVP, which the annotation names as its origin.
 */
package com.telvilia.mobile.domain.webview.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebViewFragmentMVP.class
)
@GeneratedEntryPoint
public interface WebViewFragmentMVP_GeneratedInjector {
  void injectWebViewFragmentMVP(WebViewFragmentMVP webViewFragmentMVP);
}
