/*
 * Dagger factory for MmapAdMetricsStorage: get reads the application Context from its provider and
 * hands it to newInstance, which calls the one-argument constructor, so each call yields a new
 * storage object.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MmapAdMetricsStorage_Factory implements Factory<MmapAdMetricsStorage> {
  /**
   * The only dependency; the qualifier metadata marks it as the application context.
   */
  private Provider<Context> contextProvider;

  @Override
  public MmapAdMetricsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static MmapAdMetricsStorage newInstance(Context context) {
    return new MmapAdMetricsStorage(context);
  }
}
