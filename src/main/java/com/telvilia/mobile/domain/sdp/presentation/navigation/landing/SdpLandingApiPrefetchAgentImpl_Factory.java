/*
 * Dagger factory for SdpLandingApiPrefetchAgentImpl; each get() resolves an
 * SdpLandingApiPrefetcher and wraps it in a new agent.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpLandingApiPrefetchAgentImpl_Factory implements Factory<SdpLandingApiPrefetchAgentImpl> {
  private Provider<SdpLandingApiPrefetcher> prefetcherProvider;

  @Override
  public SdpLandingApiPrefetchAgentImpl get() {
    return newInstance(prefetcherProvider.get());
  }

  /**
   * Direct construction path that takes a prefetcher the caller has already resolved.
   */
  public static SdpLandingApiPrefetchAgentImpl newInstance(SdpLandingApiPrefetcher prefetcher) {
    return new SdpLandingApiPrefetchAgentImpl(prefetcher);
  }
}
