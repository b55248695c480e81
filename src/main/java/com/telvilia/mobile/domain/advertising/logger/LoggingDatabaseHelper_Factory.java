/*
 * Builds a LoggingDatabaseHelper by passing a Context and an AdMetrics to its constructor, in that
 * order. The scope metadata marks the binding as Singleton, and the qualifier metadata names
 * Hilt's ApplicationContext qualifier for the Context.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoggingDatabaseHelper_Factory implements Factory<LoggingDatabaseHelper> {
  private Provider<Context> contextProvider;

  private Provider<AdMetrics> metricsProvider;

  @Override
  public LoggingDatabaseHelper get() {
    // Each call reads both providers and constructs a new helper. The factory caches nothing, so
    // any single shared instance comes from the component's scoping.
    return newInstance(contextProvider.get(), metricsProvider.get());
  }

  public static LoggingDatabaseHelper newInstance(Context context, AdMetrics metrics) {
    return new LoggingDatabaseHelper(context, metrics);
  }
}
