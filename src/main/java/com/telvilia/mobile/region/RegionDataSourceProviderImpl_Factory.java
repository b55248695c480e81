/*
 * Creates a RegionDataSourceProviderImpl from one provider's value. Each get call asks the
 * provider again, casts the result and builds a new instance through newInstance, which callers
 * can also use directly.
 */
package com.telvilia.mobile.region;

import com.telvilia.mobile.i18n.region.RegionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegionDataSourceProviderImpl_Factory implements Factory<RegionDataSourceProviderImpl> {
  private Provider regionDataSourceProvider;

  @Override
  public RegionDataSourceProviderImpl get() {
    return newInstance((RegionDataSource) regionDataSourceProvider.get());
  }

  public static RegionDataSourceProviderImpl newInstance(
      RegionDataSource regionDataSourceProvider) {
    return new RegionDataSourceProviderImpl(regionDataSourceProvider);
  }
}
