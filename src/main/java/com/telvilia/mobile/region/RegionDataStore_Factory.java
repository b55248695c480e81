/*
 * Builds a RegionDataStore from two providers. get fetches the preference first and the region
 * provider second, casts each and passes both to newInstance, which callers can also use directly.
 * Each get call makes a new store.
 */
package com.telvilia.mobile.region;

import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference;
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegionDataStore_Factory implements Factory<RegionDataStore> {
  private Provider preferenceProvider;

  private Provider regionProviderProvider;

  @Override
  public RegionDataStore get() {
    return newInstance((RegionSharedPreference) preferenceProvider.get(),
        (DefaultRegionProvider) regionProviderProvider.get());
  }

  public static RegionDataStore newInstance(RegionSharedPreference preference,
      DefaultRegionProvider regionProvider) {
    return new RegionDataStore(preference, regionProvider);
  }
}
