/*
 * Builds a MarketingAnalyticLoggerImpl that receives both a FirebaseAnalyticsLogger and an
 * AppsFlyerLogger, combining the two loggers in a single constructor call.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingAnalyticLoggerImpl_Factory implements Factory<MarketingAnalyticLoggerImpl> {
  private Provider<FirebaseAnalyticsLogger> firebaseLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  /**
   * Direct construction for callers holding both loggers; get uses this same path.
   */
  public static MarketingAnalyticLoggerImpl newInstance(FirebaseAnalyticsLogger firebaseLogger,
      AppsFlyerLogger appsFlyerLogger) {
    return new MarketingAnalyticLoggerImpl(firebaseLogger, appsFlyerLogger);
  }

  @Override
  public MarketingAnalyticLoggerImpl get() {
    // Reads the Firebase logger first, then the AppsFlyer one, in the constructor's parameter
    // order; every call creates a new instance.
    return newInstance(firebaseLoggerProvider.get(), appsFlyerLoggerProvider.get());
  }
}
