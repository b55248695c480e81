/*
 * Hilt entry point in ActivityComponent through which the activity component injects
 * WebViewActivityMVP, which the annotation names as its origin.
 */
package com.telvilia.mobile.domain.webview.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WebViewActivityMVP.class
)
@GeneratedEntryPoint
public interface WebViewActivityMVP_GeneratedInjector {
  void injectWebViewActivityMVP(WebViewActivityMVP webViewActivityMVP);
}
