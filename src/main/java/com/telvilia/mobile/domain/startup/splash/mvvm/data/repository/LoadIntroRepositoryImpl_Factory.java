/*
 * Dagger factory that constructs LoadIntroRepositoryImpl from six providers: an
 * IntroModelProvider, the application Context, an error logger, an app-launch logger, a latency
 * logger and an ABTestMap.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import android.content.Context;

import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records Hilt's application-context qualifier on the Context dependency,
 * so contextProvider supplies the Application context rather than an Activity.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class LoadIntroRepositoryImpl_Factory implements Factory<LoadIntroRepositoryImpl> {
  private Provider<IntroModelProvider> providerProvider;

  private Provider<Context> contextProvider;

  private Provider<IntroErrorLogger> errorLoggerProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private Provider<LatencyLogger> latencyLoggerProvider;

  private Provider<ABTestMap> abTestMapProvider;

  @Override
  public LoadIntroRepositoryImpl get() {
    // Each get() reads all six providers in constructor order and builds a new repository.
    // Changing the constructor's parameters means this call and newInstance must change together.
    return newInstance(providerProvider.get(), contextProvider.get(), errorLoggerProvider.get(), appLaunchLoggerProvider.get(), latencyLoggerProvider.get(), abTestMapProvider.get());
  }

  // Static builder for callers that already hold the dependencies.
  public static LoadIntroRepositoryImpl newInstance(IntroModelProvider provider, Context context,
      IntroErrorLogger errorLogger, AppLaunchLogger appLaunchLogger, LatencyLogger latencyLogger,
      ABTestMap abTestMap) {
    return new LoadIntroRepositoryImpl(provider, context, errorLogger, appLaunchLogger, latencyLogger, abTestMap);
  }
}
