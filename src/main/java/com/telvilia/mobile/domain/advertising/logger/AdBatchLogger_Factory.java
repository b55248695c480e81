/*
 * Dagger factory that builds AdBatchLogger. get reads one value from each of the eight constructor
 * providers and constructs the logger through newInstance. It then sets the logger's lazy field
 * through AdBatchLogger_MembersInjector. Because that field is set after construction, the
 * constructor can't rely on it. The ninth provider is wrapped in DoubleCheck.lazy, so its value is
 * fetched only when the logger first asks for it and is then reused.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;
import com.telvilia.mobile.domain.advertising.logger.store.UEStore;
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context dependency carries Hilt's ApplicationContext qualifier, so contextProvider yields
 * the application context. The empty scope means each get builds a new logger.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdBatchLogger_Factory implements Factory<AdBatchLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<EngModeWrapper> wrapperProvider;

  private final Provider<AdSharedPref> prefProvider;

  private final Provider<LoggingDatabaseHelper> helperProvider;

  private final Provider<UEStore> storeProvider;

  private final Provider<AdvertisingABTest> testProvider;

  private final Provider<AdMetrics> metricsProvider;

  private final Provider<LogExecutor> executorProvider;

  // A raw provider: its value type isn't stated here, and this factory only wraps it and never
  // reads it.
  private final Provider lazyProvider;

  public AdBatchLogger_Factory(Provider<Context> contextProvider,
      Provider<EngModeWrapper> wrapperProvider, Provider<AdSharedPref> prefProvider,
      Provider<LoggingDatabaseHelper> helperProvider, Provider<UEStore> storeProvider,
      Provider<AdvertisingABTest> testProvider, Provider<AdMetrics> metricsProvider,
      Provider<LogExecutor> executorProvider, Provider lazyProvider) {
    this.contextProvider = contextProvider;
    this.wrapperProvider = wrapperProvider;
    this.prefProvider = prefProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
    this.testProvider = testProvider;
    this.metricsProvider = metricsProvider;
    this.executorProvider = executorProvider;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public AdBatchLogger get() {
    AdBatchLogger instance = newInstance(contextProvider.get(), wrapperProvider.get(), prefProvider.get(), helperProvider.get(), storeProvider.get(), testProvider.get(), metricsProvider.get(), executorProvider.get());
    // Each logger gets its own Lazy wrapper around the shared provider.
    AdBatchLogger_MembersInjector.injectLazy(instance, DoubleCheck.lazy(lazyProvider));
    return instance;
  }

  // Plain construction with no member injection. A direct caller must set lazy itself.
  public static AdBatchLogger newInstance(Context context, EngModeWrapper wrapper,
      AdSharedPref pref, LoggingDatabaseHelper helper, UEStore store, AdvertisingABTest test,
      AdMetrics metrics, LogExecutor executor) {
    return new AdBatchLogger(context, wrapper, pref, helper, store, test, metrics, executor);
  }
}
