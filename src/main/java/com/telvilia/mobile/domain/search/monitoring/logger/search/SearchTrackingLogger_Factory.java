/*
 * Dagger-generated Factory that builds a SearchTrackingLogger from eight injected providers. The
 * constructor only stores the providers. Each get() asks every provider for a value in a fixed
 * order and hands the results to the static newInstance, which calls the SearchTrackingLogger
 * constructor directly. The factory caches nothing, so every get() call constructs a new logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import android.content.Context;

import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchImpressionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchTrackingLogger_Factory implements Factory<SearchTrackingLogger> {
  // None of these providers is called until get(), so creating the factory resolves no dependency.
  private final Provider<Context> contextProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<SearchImpressionLogger> searchImpressionLoggerProvider;

  private final Provider<SearchResultItemLogger> searchResultItemLoggerProvider;

  private final Provider<UnitImpressionHandler> unitImpressionHandlerProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public SearchTrackingLogger_Factory(Provider<Context> contextProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<SearchImpressionLogger> searchImpressionLoggerProvider,
      Provider<SearchResultItemLogger> searchResultItemLoggerProvider,
      Provider<UnitImpressionHandler> unitImpressionHandlerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    // Each assignment only keeps the provider reference, with no null check.
    this.contextProvider = contextProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.searchImpressionLoggerProvider = searchImpressionLoggerProvider;
    this.searchResultItemLoggerProvider = searchResultItemLoggerProvider;
    this.unitImpressionHandlerProvider = unitImpressionHandlerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  // All eight argument types are distinct, so putting the arguments in the wrong order would fail
  // to compile rather than pass a dependency to the wrong parameter.
  @Override
  public SearchTrackingLogger get() {
    return newInstance(contextProvider.get(), referrerStoreProvider.get(), crashlyticsWrapperProvider.get(), searchImpressionLoggerProvider.get(), searchResultItemLoggerProvider.get(), unitImpressionHandlerProvider.get(), deviceInfoProvider.get(), fontScaleInfoProvider.get());
  }

  // Static entry point that takes already-resolved dependencies instead of providers. It lets
  // generated code or tests construct the logger without going through a factory instance.
  public static SearchTrackingLogger newInstance(Context context, ReferrerStore referrerStore,
      CrashlyticsWrapper crashlyticsWrapper, SearchImpressionLogger searchImpressionLogger,
      SearchResultItemLogger searchResultItemLogger, UnitImpressionHandler unitImpressionHandler,
      DeviceInfoProvider deviceInfoProvider, FontScaleInfoProvider fontScaleInfoProvider) {
    // Arguments are forwarded unchanged and in parameter order to the constructor.
    return new SearchTrackingLogger(context, referrerStore, crashlyticsWrapper, searchImpressionLogger, searchResultItemLogger, unitImpressionHandler, deviceInfoProvider, fontScaleInfoProvider);
  }
}
