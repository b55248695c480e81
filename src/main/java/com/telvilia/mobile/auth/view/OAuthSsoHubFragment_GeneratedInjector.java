/*
 * Hilt entry point installed in the fragment component; its single method injects the members of
 * an OAuthSsoHubFragment passed to it.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OAuthSsoHubFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OAuthSsoHubFragment_GeneratedInjector {
  void injectOAuthSsoHubFragment(OAuthSsoHubFragment oAuthSsoHubFragment);
}
