/*
 * Supplies the HomeSectionLogger for the ViewModel scope. It takes the same eight inputs as the
 * IHomeLogger factory but calls HomeViewModelModule.Companion.provideHomeSectionLogger. get()
 * reads each provider once per call, in field order, and hands the values to the static method.
 * The static method returns the module's result through Preconditions.d and caches nothing.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeScrollInfoLogger;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;
import com.telvilia.mobile.domain.home.util.DeviceInfoProvider;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only ScopeQualifier appears here, while the IHomeLogger binding lists both DomainQualifier and
 * ScopeQualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.ScopeQualifier")
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideHomeSectionLoggerFactory implements Factory<HomeSectionLogger> {
  /**
   * Each provider feeds one parameter of provideHomeSectionLogger, in declaration order. Adding an
   * input means changing the field, the get() call and the static signature together.
   */
  private Provider<HomeSectionVO> homeSectionProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<TimezoneBehaviorProvider> timezoneBehaviorProvider;

  private Provider<HomeScrollInfoLogger> homeScrollInfoLoggerProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public HomeSectionLogger get() {
    // Every call pulls a fresh value from all eight providers. Whether those values are shared
    // depends on how each provider is bound.
    return provideHomeSectionLogger(homeSectionProvider.get(), referrerStoreProvider.get(), homeDataStoreProvider.get(), horizontalWidgetImpressionHandlerProvider.get(), deviceInfoProvider.get(), timezoneBehaviorProvider.get(), homeScrollInfoLoggerProvider.get(), fontScaleInfoProvider.get());
  }

  /**
   * This can be called directly with ready values, for example in a test.
   */
  public static HomeSectionLogger provideHomeSectionLogger(HomeSectionVO homeSection,
      ReferrerStore referrerStore, HomeDataStore homeDataStore,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
      DeviceInfoProvider deviceInfoProvider, TimezoneBehaviorProvider timezoneBehaviorProvider,
      HomeScrollInfoLogger homeScrollInfoLogger, FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(HomeViewModelModule.Companion.provideHomeSectionLogger(homeSection, referrerStore, homeDataStore, horizontalWidgetImpressionHandler, deviceInfoProvider, timezoneBehaviorProvider, homeScrollInfoLogger, fontScaleInfoProvider));
  }
}
