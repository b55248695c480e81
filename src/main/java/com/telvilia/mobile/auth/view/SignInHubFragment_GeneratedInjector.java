/*
 * Hilt entry point installed in the fragment component, exposing the method that injects a
 * SignInHubFragment's fields.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInHubFragment_GeneratedInjector {
  void injectSignInHubFragment(SignInHubFragment signInHubFragment);
}
