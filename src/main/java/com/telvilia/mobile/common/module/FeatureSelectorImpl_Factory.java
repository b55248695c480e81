/*
 * Generic Dagger factory that builds a FeatureSelectorImpl from a map and an ABTestManager each
 * time get is called.
 */
package com.telvilia.mobile.common.module;

import com.telvilia.mobile.abtest.extentions.ABTestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeatureSelectorImpl_Factory<T> implements Factory<FeatureSelectorImpl<T>> {
  /**
   * Raw Map type, so key and value types are not checked at compile time.
   */
  private final Provider<Map> mapProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public FeatureSelectorImpl_Factory(Provider<Map> mapProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.mapProvider = mapProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public FeatureSelectorImpl<T> get() {
    return newInstance(mapProvider.get(), abTestManagerProvider.get());
  }

  @SuppressWarnings("rawtypes")
  public static FeatureSelectorImpl newInstance(Map map, ABTestManager abTestManager) {
    return new FeatureSelectorImpl(map, abTestManager);
  }
}
