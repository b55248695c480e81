/*
 * Dagger factory that builds a SupportedLocalesProviderImpl from a RegionListProvider. get
 * resolves the region list provider and passes it to newInstance, which constructs a new instance
 * on each call.
 */
package com.telvilia.mobile.common.i18n.locale;

import com.telvilia.mobile.common.i18n.region.RegionListProvider;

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
public final class SupportedLocalesProviderImpl_Factory implements Factory<SupportedLocalesProviderImpl> {
  private Provider<RegionListProvider> regionListProvider;

  @Override
  public SupportedLocalesProviderImpl get() {
    // Each call asks the provider again, so whether the RegionListProvider is shared depends on
    // the provider.
    return newInstance(regionListProvider.get());
  }

  public static SupportedLocalesProviderImpl newInstance(RegionListProvider regionListProvider) {
    return new SupportedLocalesProviderImpl(regionListProvider);
  }
}
