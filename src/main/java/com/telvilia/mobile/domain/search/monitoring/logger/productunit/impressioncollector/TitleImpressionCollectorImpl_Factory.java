/*
 * Dagger Factory for TitleImpressionCollectorImpl, which needs no dependencies. get() just
 * forwards to newInstance(), and each call returns a new collector.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TitleImpressionCollectorImpl_Factory implements Factory<TitleImpressionCollectorImpl> {
  @Override
  public TitleImpressionCollectorImpl get() {
    return newInstance();
  }

  public static TitleImpressionCollectorImpl newInstance() {
    return new TitleImpressionCollectorImpl();
  }

  /**
   * Keeps a single factory instance, created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    static final TitleImpressionCollectorImpl_Factory INSTANCE = new TitleImpressionCollectorImpl_Factory();
  }
}
