/*
 * Dagger factory that creates NudgeCacheLoggerImpl from a Gson instance. The qualifier metadata
 * names DealListGson, so the Gson is the one bound under that qualifier, and each get call builds
 * a new logger.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DealListGson")
@DaggerGenerated
public final class NudgeCacheLoggerImpl_Factory implements Factory<NudgeCacheLoggerImpl> {
  private Provider gsonProvider;

  public static NudgeCacheLoggerImpl newInstance(final Gson gson) {
    return new NudgeCacheLoggerImpl(gson);
  }

  @Override
  public NudgeCacheLoggerImpl get() {
    return newInstance((Gson) gsonProvider.get());
  }
}
