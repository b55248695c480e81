/*
 * Dagger factory for CommonListPopupSchemeHandler; each get() resolves the network utility
 * dependency and hands that instance to a new handler.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonListPopupSchemeHandler_Factory implements Factory<CommonListPopupSchemeHandler> {
  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public CommonListPopupSchemeHandler get() {
    return newInstance(networkUtilProvider.get());
  }

  /**
   * Static path that builds the handler from a NetworkUtilProvider the caller already holds,
   * bypassing the provider field.
   */
  public static CommonListPopupSchemeHandler newInstance(NetworkUtilProvider networkUtilProvider) {
    return new CommonListPopupSchemeHandler(networkUtilProvider);
  }
}
