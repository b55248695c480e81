/*
 * Supplies DisparityComponentProviderImpl instances from two providers: one for the
 * region-to-class map and one for a RegionDataSource. The providers and the returned object are
 * raw-typed, so the map's key and value types are not checked here.
 */
package com.telvilia.mobile.common.module.region;

import com.telvilia.mobile.i18n.region.RegionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisparityComponentProviderImpl_Factory<T> implements Factory<DisparityComponentProviderImpl<T>> {
  private Provider mapProvider;

  private Provider sourceProvider;

  @Override
  public DisparityComponentProviderImpl get() {
    // Reads both providers on every call and constructs a new instance each time; nothing is
    // cached at this level.
    return newInstance((Map) mapProvider.get(), (RegionDataSource) sourceProvider.get());
  }

  public static DisparityComponentProviderImpl newInstance(Map map, RegionDataSource source) {
    return new DisparityComponentProviderImpl(map, source);
  }
}
