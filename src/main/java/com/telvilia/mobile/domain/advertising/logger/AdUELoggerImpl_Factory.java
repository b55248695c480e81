/*
 * Dagger factory for AdUELoggerImpl. get reads one value from each of nine providers and passes
 * them in a fixed order to the constructor through newInstance. No members are injected
 * afterwards, and the empty scope leaves it unscoped, so every get builds a new logger.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;
import com.telvilia.mobile.domain.advertising.logger.store.UEStore;
import com.telvilia.mobile.domain.advertising.util.AdFeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context dependency carries Hilt's ActivityContext qualifier, so this logger receives an
 * activity context, unlike the application context that AdBatchLogger_Factory supplies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdUELoggerImpl_Factory implements Factory<AdUELoggerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisingABTest> testProvider;

  private final Provider<AdFeatureFlag> flagProvider;

  private final Provider<ViewableImpressionWrapper> viewableWrapperProvider;

  // Batch logging is reached through AdBatchLoggerWrapper, not by injecting AdBatchLogger itself.
  private final Provider<AdBatchLoggerWrapper> batchWrapperProvider;

  private final Provider<UEStore> storeProvider;

  private final Provider<AdMetrics> metricsProvider;

  // Links this logger to the AdSDPTracker interface declared in this package.
  private final Provider<AdSDPTracker> trackerProvider;

  private final Provider<DeviceUser> userProvider;

  public AdUELoggerImpl_Factory(Provider<Context> contextProvider,
      Provider<AdvertisingABTest> testProvider, Provider<AdFeatureFlag> flagProvider,
      Provider<ViewableImpressionWrapper> viewableWrapperProvider,
      Provider<AdBatchLoggerWrapper> batchWrapperProvider, Provider<UEStore> storeProvider,
      Provider<AdMetrics> metricsProvider, Provider<AdSDPTracker> trackerProvider,
      Provider<DeviceUser> userProvider) {
    this.contextProvider = contextProvider;
    this.testProvider = testProvider;
    this.flagProvider = flagProvider;
    this.viewableWrapperProvider = viewableWrapperProvider;
    this.batchWrapperProvider = batchWrapperProvider;
    this.storeProvider = storeProvider;
    this.metricsProvider = metricsProvider;
    this.trackerProvider = trackerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AdUELoggerImpl get() {
    // Each provider is called once per get, so unscoped providers hand every logger fresh
    // dependencies.
    return newInstance(contextProvider.get(), testProvider.get(), flagProvider.get(), viewableWrapperProvider.get(), batchWrapperProvider.get(), storeProvider.get(), metricsProvider.get(), trackerProvider.get(), userProvider.get());
  }

  public static AdUELoggerImpl newInstance(Context context, AdvertisingABTest test,
      AdFeatureFlag flag, ViewableImpressionWrapper viewableWrapper,
      AdBatchLoggerWrapper batchWrapper, UEStore store, AdMetrics metrics, AdSDPTracker tracker,
      DeviceUser user) {
    return new AdUELoggerImpl(context, test, flag, viewableWrapper, batchWrapper, store, metrics, tracker, user);
  }
}
