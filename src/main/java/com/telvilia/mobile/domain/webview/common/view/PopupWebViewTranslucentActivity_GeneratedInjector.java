/*
 * Hilt entry point in ActivityComponent through which the activity component injects
 * PopupWebViewTranslucentActivity; the annotation records that class as its origin.
 */
package com.telvilia.mobile.domain.webview.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PopupWebViewTranslucentActivity.class
)
@GeneratedEntryPoint
public interface PopupWebViewTranslucentActivity_GeneratedInjector {
  void injectPopupWebViewTranslucentActivity(PopupWebViewTranslucentActivity popupWebViewTranslucentActivity);
}
