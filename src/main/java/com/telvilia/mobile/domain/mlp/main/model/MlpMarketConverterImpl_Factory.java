/*
 * Dagger factory for MlpMarketConverterImpl: get pulls a RegionBehaviorProvider from its provider
 * and hands it to newInstance, which calls the constructor directly. Each call to get therefore
 * builds a separate instance.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpMarketConverterImpl_Factory implements Factory<MlpMarketConverterImpl> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public MlpMarketConverterImpl get() {
    return newInstance(regionBehaviorProvider.get());
  }

  /**
   * Static entry point that builds an instance from a dependency already at hand, without going
   * through a Provider.
   */
  public static MlpMarketConverterImpl newInstance(RegionBehaviorProvider regionBehaviorProvider) {
    return new MlpMarketConverterImpl(regionBehaviorProvider);
  }
}
