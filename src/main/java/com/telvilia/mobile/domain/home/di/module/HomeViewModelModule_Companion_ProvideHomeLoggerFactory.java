/*
 * Supplies the IHomeLogger for the home ViewModel scope. get() reads one value from each of its
 * eight providers and passes them to the static provideHomeLogger. That method forwards them, in
 * the same order, to HomeViewModelModule.Companion.provideHomeLogger and returns that result
 * through Preconditions.d. The class keeps no result of its own, so each get() call reaches the
 * module method again.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.IHomeLogger;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeScrollInfoLogger;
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
 * These annotations are metadata for Dagger's processing. The qualifier list names the two
 * qualifier annotations that take part in this binding.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
    "com.telvilia.mobile.common.di.qualifier.DomainQualifier",
    "com.telvilia.mobile.common.di.qualifier.ScopeQualifier"
})
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideHomeLoggerFactory implements Factory<IHomeLogger> {
  // The eight providers match the parameters of provideHomeLogger one to one. All eight types
  // differ, so passing an argument in the wrong slot fails to compile.
  private Provider<HomeSectionVO> homeSectionProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<TimezoneBehaviorProvider> timezoneBehaviorProvider;

  private Provider<HomeScrollInfoLogger> homeScrollInfoLoggerProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public IHomeLogger get() {
    // Java evaluates arguments from left to right, so homeSectionProvider is read first and
    // fontScaleInfoProvider last.
    return provideHomeLogger(homeSectionProvider.get(), referrerStoreProvider.get(), homeDataStoreProvider.get(), horizontalWidgetImpressionHandlerProvider.get(), deviceInfoProvider.get(), timezoneBehaviorProvider.get(), homeScrollInfoLoggerProvider.get(), fontScaleInfoProvider.get());
  }

  // Callers that already hold all eight values can call this directly and skip the providers.
  public static IHomeLogger provideHomeLogger(HomeSectionVO homeSection,
      ReferrerStore referrerStore, HomeDataStore homeDataStore,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
      DeviceInfoProvider deviceInfoProvider, TimezoneBehaviorProvider timezoneBehaviorProvider,
      HomeScrollInfoLogger homeScrollInfoLogger, FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(HomeViewModelModule.Companion.provideHomeLogger(homeSection, referrerStore, homeDataStore, horizontalWidgetImpressionHandler, deviceInfoProvider, timezoneBehaviorProvider, homeScrollInfoLogger, fontScaleInfoProvider));
  }
}
