/*
 * Hilt entry point installed in the activity component; its single method injects the members of
 * an OAuthSsoV3HubActivity passed to it.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OAuthSsoV3HubActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface OAuthSsoV3HubActivity_GeneratedInjector {
  void injectOAuthSsoV3HubActivity(OAuthSsoV3HubActivity oAuthSsoV3HubActivity);
}
