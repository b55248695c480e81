/*
 * Entry point installed in the activity component. Hilt_PasskeyActivity casts its component to
 * this type and calls injectPasskeyActivity to fill the activity's injected members.
 */
package com.telvilia.mobile.platform.member.passkey.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PasskeyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PasskeyActivity_GeneratedInjector {
  void injectPasskeyActivity(PasskeyActivity passkeyActivity);
}
