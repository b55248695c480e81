/*
 * Hilt entry point in the activity component. Hilt_AuthSSOV2BridgeActivity casts its generated
 * component to this interface to inject an AuthSSOV2BridgeActivity.
 */
package com.telvilia.mobile.platform.member.authbridge.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthSSOV2BridgeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthSSOV2BridgeActivity_GeneratedInjector {
  void injectAuthSSOV2BridgeActivity(AuthSSOV2BridgeActivity authSSOV2BridgeActivity);
}
