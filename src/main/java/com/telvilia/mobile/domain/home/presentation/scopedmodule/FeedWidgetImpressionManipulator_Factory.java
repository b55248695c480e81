/*
 * Dagger Factory for FeedWidgetImpressionManipulator, whose only dependency is a
 * CurrentTimeProvider. get() resolves the provider at call time, so each new manipulator receives
 * whatever instance the provider returns then. newInstance accepts an explicit CurrentTimeProvider
 * and bypasses the provider.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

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
  private final Provider<CurrentTimeProvider> providerProvider;

  public FeedWidgetImpressionManipulator_Factory(Provider<CurrentTimeProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedWidgetImpressionManipulator get() {
    // The provider is queried on each get(), not at construction.
    return newInstance(providerProvider.get());
  }

  public static FeedWidgetImpressionManipulator newInstance(CurrentTimeProvider provider) {
    return new FeedWidgetImpressionManipulator(provider);
  }
}
