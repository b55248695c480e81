/*
 * Entry point interface installed in ActivityComponent. Hilt_LandingWebViewActivity.inject casts
 * the activity component to this type to inject the activity fields.
 */
package com.telvilia.mobile.domain.webview.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LandingWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LandingWebViewActivity_GeneratedInjector {
  void injectLandingWebViewActivity(LandingWebViewActivity landingWebViewActivity);
}
