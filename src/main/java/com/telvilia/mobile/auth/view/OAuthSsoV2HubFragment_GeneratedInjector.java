/*
 * Hilt entry point installed in the fragment component; its single method injects the members of
 * an OAuthSsoV2HubFragment passed to it.
 */
package com.telvilia.mobile.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OAuthSsoV2HubFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OAuthSsoV2HubFragment_GeneratedInjector {
  void injectOAuthSsoV2HubFragment(OAuthSsoV2HubFragment oAuthSsoV2HubFragment);
}
