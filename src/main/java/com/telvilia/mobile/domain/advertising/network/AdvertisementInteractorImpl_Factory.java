/*
 * Dagger factory that builds an AdvertisementInteractorImpl from three providers: get() reads a
 * network object, ad shared preferences and a host URL provider from them and hands all three to
 * newInstance, which calls the constructor. Each get() call asks every provider again, so whether
 * instances are shared depends on the providers' own scoping.
 */
package com.telvilia.mobile.domain.advertising.network;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementInteractorImpl_Factory implements Factory<AdvertisementInteractorImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<AdSharedPref> sharedPrefProvider;

  private Provider<HostUrlsProvider> hostUrlsProviderProvider;

  @Override
  public AdvertisementInteractorImpl get() {
    // Providers are read in the constructor's argument order; newInstance also lets other code
    // build the same object from values it already holds.
    return newInstance(networkProvider.get(), sharedPrefProvider.get(), hostUrlsProviderProvider.get());
  }

  public static AdvertisementInteractorImpl newInstance(CoupangNetwork network, AdSharedPref pref,
      HostUrlsProvider urlsProvider) {
    return new AdvertisementInteractorImpl(network, pref, urlsProvider);
  }
}
