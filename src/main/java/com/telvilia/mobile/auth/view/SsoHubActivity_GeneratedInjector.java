/*
 * Hilt entry point installed in the activity component, exposing the method that injects an
 * SsoHubActivity's fields.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SsoHubActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SsoHubActivity_GeneratedInjector {
  void injectSsoHubActivity(SsoHubActivity ssoHubActivity);
}
