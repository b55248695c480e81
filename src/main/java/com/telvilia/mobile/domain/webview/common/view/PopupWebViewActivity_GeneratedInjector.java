/*
 * Entry point interface installed in ActivityComponent. Hilt_PopupWebViewActivity.inject casts the
 * activity component to this type to inject the popup activity fields.
 */
package com.telvilia.mobile.domain.webview.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PopupWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PopupWebViewActivity_GeneratedInjector {
  void injectPopupWebViewActivity(PopupWebViewActivity popupWebViewActivity);
}
