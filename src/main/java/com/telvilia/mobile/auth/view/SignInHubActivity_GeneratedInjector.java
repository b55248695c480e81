/*
 * Hilt entry point installed in the activity component; its single method injects the members of a
 * SignInHubActivity.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInHubActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SignInHubActivity_GeneratedInjector {
  void injectSignInHubActivity(SignInHubActivity signInHubActivity);
}
