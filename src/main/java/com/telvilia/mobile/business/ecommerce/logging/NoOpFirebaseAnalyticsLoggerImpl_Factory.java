/*
 * Creates a NoOpFirebaseAnalyticsLoggerImpl whose only dependency is a RegionBehaviorProvider,
 * read from its provider each time get is called.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpFirebaseAnalyticsLoggerImpl_Factory implements Factory<NoOpFirebaseAnalyticsLoggerImpl> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  /**
   * Direct construction for callers already holding a RegionBehaviorProvider; get delegates here
   * as well.
   */
  public static NoOpFirebaseAnalyticsLoggerImpl newInstance(
      RegionBehaviorProvider regionBehaviorProvider) {
    return new NoOpFirebaseAnalyticsLoggerImpl(regionBehaviorProvider);
  }

  @Override
  public NoOpFirebaseAnalyticsLoggerImpl get() {
    // A new logger is built per call, even though any region provider instance it receives may be
    // shared.
    return newInstance(regionBehaviorProvider.get());
  }
}
