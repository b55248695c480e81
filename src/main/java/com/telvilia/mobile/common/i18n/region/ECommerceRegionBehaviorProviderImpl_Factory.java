/*
 * Dagger factory that builds an ECommerceRegionBehaviorProviderImpl from a
 * RegionDataSourceProvider. get resolves the data source provider and passes it to newInstance,
 * which constructs a new instance on each call.
 */
package com.telvilia.mobile.common.i18n.region;

import com.telvilia.mobile.i18n.region.internal.RegionDataSourceProvider;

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
public final class ECommerceRegionBehaviorProviderImpl_Factory implements Factory<ECommerceRegionBehaviorProviderImpl> {
  private Provider<RegionDataSourceProvider> regionDataSourceProvider;

  @Override
  public ECommerceRegionBehaviorProviderImpl get() {
    // The data source provider is resolved at call time, so the provider's own scoping decides
    // whether it is shared.
    return newInstance(regionDataSourceProvider.get());
  }

  // Static entry point that lets generated component code construct the class directly, without a
  // factory instance.
  public static ECommerceRegionBehaviorProviderImpl newInstance(
      RegionDataSourceProvider regionDataSourceProvider) {
    return new ECommerceRegionBehaviorProviderImpl(regionDataSourceProvider);
  }
}
