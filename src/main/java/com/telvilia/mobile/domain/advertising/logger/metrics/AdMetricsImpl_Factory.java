/*
 * Dagger factory for AdMetricsImpl: get takes one value from each of five providers and passes
 * them, in constructor order, to newInstance, which calls the constructor directly. The Context is
 * marked as the application context through the qualifier metadata, and each get builds a new
 * AdMetricsImpl.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AdMetricsImpl_Factory implements Factory<AdMetricsImpl> {
  private Provider<Context> contextProvider;

  private Provider<String> launchIdProvider;

  private Provider<AdMetricsStorage> adMetricsStorageProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<UELabelsLogger> ueLabelsLoggerProvider;

  @Override
  public AdMetricsImpl get() {
    // Every provider is queried again on each call, in the same order as the constructor's
    // parameters.
    return newInstance(contextProvider.get(), launchIdProvider.get(), adMetricsStorageProvider.get(), advertisingABTestProvider.get(), ueLabelsLoggerProvider.get());
  }

  /**
   * Static, so callers that already hold all five values can build an instance without going
   * through the providers.
   */
  public static AdMetricsImpl newInstance(Context context, String launchId,
      AdMetricsStorage adMetricsStorage, AdvertisingABTest advertisingABTest,
      UELabelsLogger ueLabelsLogger) {
    return new AdMetricsImpl(context, launchId, adMetricsStorage, advertisingABTest, ueLabelsLogger);
  }
}
