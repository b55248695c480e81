/*
 * Hilt entry point installed in the fragment component; its single method injects the members of
 * an OAuthSsoV3HubFragment passed to it.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OAuthSsoV3HubFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OAuthSsoV3HubFragment_GeneratedInjector {
  void injectOAuthSsoV3HubFragment(OAuthSsoV3HubFragment oAuthSsoV3HubFragment);
}
