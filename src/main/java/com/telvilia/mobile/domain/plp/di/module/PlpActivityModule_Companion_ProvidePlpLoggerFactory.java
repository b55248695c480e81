/*
 * Supplies the activity-scoped ProductListLogger from nine inputs: the Activity, the list
 * impression and statistics interactors, four analytics and marketing loggers, the
 * HorizontalWidgetImpressionHandler and a TTILoggerProvider. get resolves every provider, and the
 * static method passes all nine values in the same order to
 * PlpActivityModule.Companion.provideProductListLogger, returning its result through
 * Preconditions.d. The logger thus sits on top of the impression interactor, itself built from the
 * PlpImpressionLogger, and on the statistics interactor. It is in turn an input to the product
 * list URL provider factory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor;
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListStatisticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvidePlpLoggerFactory implements Factory<ProductListLogger> {
  private Provider<Activity> activityProvider;

  private Provider<ProductListImpressionInteractor> productListImpressionInteractorProvider;

  private Provider<ProductListStatisticsInteractor> productListStatisticsInteractorProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  /**
   * Comes from the handler factory, whose metadata records no scope, unlike this logger's.
   */
  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  @Override
  public ProductListLogger get() {
    // All nine providers are read on every call, in the parameter order of providePlpLogger.
    return providePlpLogger(activityProvider.get(), productListImpressionInteractorProvider.get(), productListStatisticsInteractorProvider.get(), facebookLoggerProvider.get(), firebaseAnalyticsLoggerProvider.get(), appsFlyerLoggerProvider.get(), horizontalWidgetImpressionHandlerProvider.get(), marketingAnalyticLoggerProvider.get(), ttiLoggerProvider.get());
  }

  /**
   * Public and static, so the same logger can be built from values already resolved, without the
   * Provider fields.
   */
  public static ProductListLogger providePlpLogger(Activity activity,
      ProductListImpressionInteractor productListImpressionInteractor,
      ProductListStatisticsInteractor productListStatisticsInteractor,
      FacebookLogger facebookLogger, FirebaseAnalyticsLogger firebaseAnalyticsLogger,
      AppsFlyerLogger appsFlyerLogger,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
      MarketingAnalyticLogger marketingAnalyticLogger, TTILoggerProvider ttiLoggerProvider) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListLogger(activity, productListImpressionInteractor, productListStatisticsInteractor, facebookLogger, firebaseAnalyticsLogger, appsFlyerLogger, horizontalWidgetImpressionHandler, marketingAnalyticLogger, ttiLoggerProvider));
  }
}
