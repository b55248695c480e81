/*
 * Dagger factory for SdpVideoSchemeHandler. Each get() resolves the NetworkUtilProvider, while the
 * intent builder provider is forwarded unresolved, so the handler obtains an intent builder only
 * when it uses one.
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
public final class SdpVideoSchemeHandler_Factory implements Factory<SdpVideoSchemeHandler> {
  private Provider provider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public SdpVideoSchemeHandler get() {
    return newInstance(provider, networkUtilProvider.get());
  }

  public static SdpVideoSchemeHandler newInstance(
      javax.inject.Provider intentBuilder,
      NetworkUtilProvider networkUtilProvider) {
    return new SdpVideoSchemeHandler(intentBuilder, networkUtilProvider);
  }
}
