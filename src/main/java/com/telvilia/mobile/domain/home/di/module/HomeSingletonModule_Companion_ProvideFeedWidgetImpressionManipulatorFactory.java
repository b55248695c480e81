/*
 * Builds the RdsLoggingManipulator used for feed widget impressions from a CurrentTimeProvider.
 * get() reads the time provider once and hands it to the static method, which delegates to the
 * Companion of HomeSingletonModule. The qualifier metadata separates this binding from unqualified
 * RdsLoggingManipulator requests. No scope is recorded, so each get() runs the module method
 * again.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.dto.uwidget.RdsLoggingManipulatorQualifier")
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideFeedWidgetImpressionManipulatorFactory implements Factory<RdsLoggingManipulator> {
  private Provider<CurrentTimeProvider> currentTimeProvider;

  @Override
  public RdsLoggingManipulator get() {
    return provideFeedWidgetImpressionManipulator(currentTimeProvider.get());
  }

  public static RdsLoggingManipulator provideFeedWidgetImpressionManipulator(
      CurrentTimeProvider currentTimeProvider) {
    return Preconditions.d(HomeSingletonModule.Companion.provideFeedWidgetImpressionManipulator(currentTimeProvider));
  }
}
