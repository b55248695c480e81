/*
 * Dagger factory for QATCUseCaseProvider, recorded as singleton-scoped with the
 * application-context qualifier. get() reads the context provider, four logger providers and the
 * disparity component provider, and passes their values in that order to the static method. That
 * method builds the result through BusinessSingletonModule.Companion.provideQATCUseCaseProvider
 * and returns it via Preconditions.d.
 */
package com.telvilia.mobile.di;

import android.content.Context;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessSingletonModule_Companion_ProvideQATCUseCaseProviderFactory implements Factory<QATCUseCaseProvider> {
  private Provider<Context> contextProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLogger;

  private Provider<FacebookLogger> facebookLogger;

  private Provider<AppsFlyerLogger> appsFlyerLogger;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLogger;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  @Override
  public QATCUseCaseProvider get() {
    // Every provider is queried again on each call; the factory keeps no instance, so any reuse
    // comes from the providers or the module method.
    return provideQatcUseCaseProvider(contextProvider.get(), firebaseAnalyticsLogger.get(), facebookLogger.get(), appsFlyerLogger.get(), marketingAnalyticLogger.get(), disparityComponentProvider.get());
  }

  // Entry point with the same wiring as get(), for callers that already hold all six values.
  public static QATCUseCaseProvider provideQatcUseCaseProvider(Context context,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger, FacebookLogger facebookLogger,
      AppsFlyerLogger appsFlyerLogger, MarketingAnalyticLogger marketingAnalyticLogger,
      DisparityComponentProvider disparityComponentProvider) {
    return Preconditions.d(BusinessSingletonModule.Companion.provideQATCUseCaseProvider(context, firebaseAnalyticsLogger, facebookLogger, appsFlyerLogger, marketingAnalyticLogger, disparityComponentProvider));
  }
}
