/*
 * Creates a FeatureFlagDefaultDataSourceImpl from a RegionDataSource, fetched from its provider
 * each time get is called, so every call returns a new instance.
 */
package com.telvilia.mobile.business.ecommerce.market;

import com.telvilia.mobile.i18n.region.RegionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagDefaultDataSourceImpl_Factory implements Factory<FeatureFlagDefaultDataSourceImpl> {
  private Provider<RegionDataSource> sourceProvider;

  /**
   * Direct construction path for callers already holding a RegionDataSource; get uses it too.
   */
  public static FeatureFlagDefaultDataSourceImpl newInstance(RegionDataSource source) {
    return new FeatureFlagDefaultDataSourceImpl(source);
  }

  @Override
  public FeatureFlagDefaultDataSourceImpl get() {
    return newInstance(sourceProvider.get());
  }
}
