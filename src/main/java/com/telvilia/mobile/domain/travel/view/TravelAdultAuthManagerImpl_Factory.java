/*
 * Builds TravelAdultAuthManagerImpl instances for Dagger: get() reads one value from each of the
 * three providers and passes them to newInstance, which calls the constructor in that same order.
 * The three providers must be set before get() runs, and each get() call asks them again and
 * constructs a new manager.
 */
package com.telvilia.mobile.domain.travel.view;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelAdultAuthManagerImpl_Factory implements Factory<TravelAdultAuthManagerImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProviderSource;

  @Override
  public TravelAdultAuthManagerImpl get() {
    return newInstance(networkProvider.get(), abTestMapProvider.get(), hostUrlsProviderSource.get());
  }

  /**
   * Usable without any providers; the argument order matches the constructor's.
   */
  public static TravelAdultAuthManagerImpl newInstance(CoupangNetwork network,
      ABTestMap abTestMap, HostUrlsProvider hostUrlsProviderSource) {
    return new TravelAdultAuthManagerImpl(network, abTestMap, hostUrlsProviderSource);
  }
}
