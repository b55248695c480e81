/*
 * Dagger factory for FeedWidgetImpressionManipulator. It keeps a provider of CurrentTimeProvider,
 * and on each get() it asks that provider for a time source and passes it to a new manipulator.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedWidgetImpressionManipulator_Factory implements Factory<FeedWidgetImpressionManipulator> {
  /**
   * Resolved lazily: get() calls it once for each manipulator it builds, so every instance
   * receives whatever the provider returns at that moment.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public FeedWidgetImpressionManipulator_Factory(Provider<CurrentTimeProvider> currentTimeProvider) {
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public FeedWidgetImpressionManipulator get() {
    return newInstance(currentTimeProvider.get());
  }

  /**
   * Builds a manipulator directly from a CurrentTimeProvider already at hand, without going
   * through the provider.
   */
  public static FeedWidgetImpressionManipulator newInstance(
      CurrentTimeProvider currentTimeProvider) {
    return new FeedWidgetImpressionManipulator(currentTimeProvider);
  }
}
