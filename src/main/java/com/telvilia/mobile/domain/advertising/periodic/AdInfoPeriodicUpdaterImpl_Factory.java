/*
 * Dagger factory that builds an AdInfoPeriodicUpdaterImpl from four providers: ad shared
 * preferences, the advertisement interactor, a wrapper object and an A/B test object, passed
 * through newInstance to the constructor.
 */
package com.telvilia.mobile.domain.advertising.periodic;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor;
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
public final class AdInfoPeriodicUpdaterImpl_Factory implements Factory<AdInfoPeriodicUpdaterImpl> {
  private Provider<AdSharedPref> prefProvider;

  private Provider<AdvertisementInteractor> interactorProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<AdvertisingABTest> abTestProvider;

  @Override
  public AdInfoPeriodicUpdaterImpl get() {
    // Each get() reads all four providers anew and returns a new updater; the values must stay in
    // the constructor's parameter order, since two swapped arguments of different types would not
    // match.
    return newInstance(prefProvider.get(), interactorProvider.get(), crashlyticsWrapperProvider.get(), abTestProvider.get());
  }

  // Builds the updater directly from dependencies the caller has already resolved, skipping the
  // providers.
  public static AdInfoPeriodicUpdaterImpl newInstance(AdSharedPref pref,
      AdvertisementInteractor interactor, CrashlyticsWrapper crashlyticsWrapper,
      AdvertisingABTest abTest) {
    return new AdInfoPeriodicUpdaterImpl(pref, interactor, crashlyticsWrapper, abTest);
  }
}
