/*
 * Hilt entry point installed in the activity component. Hilt_AuthBridgeActivity casts its
 * generated component to this interface and calls the method below to fill the activity's injected
 * fields.
 */
package com.telvilia.mobile.platform.member.authbridge.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthBridgeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthBridgeActivity_GeneratedInjector {
  void injectAuthBridgeActivity(AuthBridgeActivity authBridgeActivity);
}
