/*
 * Dagger factory for ConfigDrivenActivityProviderImpl, whose only dependency is an ABTestMap.
 * get() resolves the map from abTestMapProvider on each call and passes it to newInstance(), so
 * every call builds a new object. newInstance can also be called directly with any map.
 */
package com.telvilia.mobile.config;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigDrivenActivityProviderImpl_Factory implements Factory<ConfigDrivenActivityProviderImpl> {
  private Provider<ABTestMap> abTestMapProvider;

  @Override
  public ConfigDrivenActivityProviderImpl get() {
    return newInstance(abTestMapProvider.get());
  }

  public static ConfigDrivenActivityProviderImpl newInstance(ABTestMap abTestMap) {
    return new ConfigDrivenActivityProviderImpl(abTestMap);
  }
}
