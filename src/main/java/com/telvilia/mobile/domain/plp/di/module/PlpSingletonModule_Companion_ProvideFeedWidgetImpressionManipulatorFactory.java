/*
 * Dagger factory for the RdsLoggingManipulator marked with RdsLoggingManipulatorQualifier, built
 * from a CurrentTimeProvider by
 * PlpSingletonModule.Companion.createFeedWidgetImpressionManipulator.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Injection sites must carry this qualifier to get this manipulator rather than another
 * RdsLoggingManipulator binding.
 */
@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.common.dto.uwidget.RdsLoggingManipulatorQualifier")
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideFeedWidgetImpressionManipulatorFactory implements Factory<RdsLoggingManipulator> {
  private Provider<CurrentTimeProvider> currentTimeProvider;

  @Override
  public RdsLoggingManipulator get() {
    // The time provider is resolved on each call, and a new manipulator is created each time.
    return provideFeedWidgetImpressionManipulator(currentTimeProvider.get());
  }

  public static RdsLoggingManipulator provideFeedWidgetImpressionManipulator(
      CurrentTimeProvider currentTimeProvider) {
    return Preconditions.d(PlpSingletonModule.Companion.createFeedWidgetImpressionManipulator(currentTimeProvider));
  }
}
