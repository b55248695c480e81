/*
 * Dagger factory that builds an EnrichedDaemonWorkLauncher from a Context and a LogExecutor,
 * reading both providers on every get call. The binding is unscoped, so each call yields a new
 * launcher. The qualifier metadata marks the Context as Hilt's application context.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnrichedDaemonWorkLauncher_Factory implements Factory<EnrichedDaemonWorkLauncher> {
  private Provider<Context> contextProvider;

  private Provider<LogExecutor> executorProvider;

  @Override
  public EnrichedDaemonWorkLauncher get() {
    return newInstance(contextProvider.get(), executorProvider.get());
  }

  public static EnrichedDaemonWorkLauncher newInstance(Context context, LogExecutor executor) {
    return new EnrichedDaemonWorkLauncher(context, executor);
  }
}
