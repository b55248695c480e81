/*
 * Assembles the view model's ProductListLogger from eight collaborators: the impression and
 * statistics interactors, four analytics and marketing loggers, the widget impression handler and
 * a TTI logger provider. get() resolves each dependency from its provider in one fixed order. The
 * static proxy then forwards them to PlpViewModelModule.Companion.provideProductListLogger. The
 * resulting logger is itself consumed by the product list URL provider factory.
 */
package com.telvilia.mobile.domain.plp.di.module;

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

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.ScopeQualifier")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvidePlpLoggerFactory implements Factory<ProductListLogger> {
  /**
   * Comes from the ProductListImpressionInteractor factory, which is built on PlpImpressionLogger.
   */
  private Provider<ProductListImpressionInteractor> productListImpressionInteractorProvider;

  private Provider<ProductListStatisticsInteractor> productListStatisticsInteractorProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  /**
   * Supplied by the HorizontalWidgetImpressionHandler factory from the application Context.
   */
  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  /**
   * The field name doubles "Provider" because the dependency type is itself TTILoggerProvider; the
   * same type also feeds the latency interactor factory.
   */
  private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

  public static ProductListLogger proxyProvidePlpLogger(
      ProductListImpressionInteractor productListImpressionInteractor,
      ProductListStatisticsInteractor productListStatisticsInteractor,
      FacebookLogger facebookLogger, FirebaseAnalyticsLogger firebaseAnalyticsLogger,
      AppsFlyerLogger appsFlyerLogger,
      MarketingAnalyticLogger marketingAnalyticLogger,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
      TTILoggerProvider ttiLoggerProvider) {
    return Preconditions.d(PlpViewModelModule.Companion.provideProductListLogger(productListImpressionInteractor, productListStatisticsInteractor, facebookLogger, firebaseAnalyticsLogger, appsFlyerLogger, marketingAnalyticLogger, horizontalWidgetImpressionHandler, ttiLoggerProvider));
  }

  /**
   * Argument order must match the proxy's parameter list; since all eight types differ, a
   * misplaced argument fails to compile rather than being silently misrouted.
   */
  @Override
  public ProductListLogger get() {
    return proxyProvidePlpLogger(productListImpressionInteractorProvider.get(), productListStatisticsInteractorProvider.get(), facebookLoggerProvider.get(), firebaseAnalyticsLoggerProvider.get(), appsFlyerLoggerProvider.get(), marketingAnalyticLoggerProvider.get(), horizontalWidgetImpressionHandlerProvider.get(), ttiLoggerProviderProvider.get());
  }
}
