/*
 * Builds DynamicModuleRepository instances for the injection graph. get resolves a context, a
 * split install manager and a scheduled executor from its three providers and passes them to
 * newInstance, which calls the constructor with them in that same order. The metadata marks the
 * binding as singleton-scoped and the context as the application context qualifier.
 */
package com.telvilia.mobile.domain.search.common.moduleloader;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DynamicModuleRepository_Factory implements Factory<DynamicModuleRepository> {
  private Provider<Context> contextProvider;

  private Provider<SplitInstallManager> splitInstallManagerProvider;

  private Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  @Override
  public DynamicModuleRepository get() {
    return newInstance(contextProvider.get(), splitInstallManagerProvider.get(), scheduledExecutorServiceProvider.get());
  }

  /**
   * Static, so callers that already hold the three values can build the repository without going
   * through providers.
   */
  public static DynamicModuleRepository newInstance(Context context,
      SplitInstallManager splitInstallManager,
      ScheduledExecutorService scheduledExecutorService) {
    return new DynamicModuleRepository(context, splitInstallManager, scheduledExecutorService);
  }
}
