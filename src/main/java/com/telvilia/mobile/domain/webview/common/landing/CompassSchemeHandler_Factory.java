/*
 * Dagger factory for the compass scheme handler. get fetches a network utility from its provider
 * and newInstance passes it to the constructor, creating a new handler on every call.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompassSchemeHandler_Factory implements Factory<CompassSchemeHandler> {
  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public CompassSchemeHandler get() {
    return newInstance(networkUtilProvider.get());
  }

  public static CompassSchemeHandler newInstance(NetworkUtilProvider networkUtilProvider) {
    return new CompassSchemeHandler(networkUtilProvider);
  }
}
