/*
 * Dagger factory for OptionTableSchemeHandler. The NetworkUtilProvider is resolved on each get()
 * call, while the untyped provider field is forwarded as a provider, so the handler decides when
 * to resolve it.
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
public final class OptionTableSchemeHandler_Factory implements Factory<OptionTableSchemeHandler> {
  private Provider provider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public OptionTableSchemeHandler get() {
    return newInstance(provider, networkUtilProvider.get());
  }

  public static OptionTableSchemeHandler newInstance(
      javax.inject.Provider provider,
      NetworkUtilProvider networkUtilProvider) {
    return new OptionTableSchemeHandler(provider, networkUtilProvider);
  }
}
