/*
 * Dagger factory that builds the prefetch agent by passing one prefetcher from its provider into
 * the constructor. Each get() call makes a new agent, and whether agents share a prefetcher
 * depends on that provider.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpLandingApiPrefetchAgentImpl_Factory implements Factory<PlpLandingApiPrefetchAgentImpl> {
  private Provider<PlpLandingApiPrefetcher> prefetcherProvider;

  @Override
  public PlpLandingApiPrefetchAgentImpl get() {
    return newInstance(prefetcherProvider.get());
  }

  public static PlpLandingApiPrefetchAgentImpl newInstance(PlpLandingApiPrefetcher prefetcher) {
    return new PlpLandingApiPrefetchAgentImpl(prefetcher);
  }
}
