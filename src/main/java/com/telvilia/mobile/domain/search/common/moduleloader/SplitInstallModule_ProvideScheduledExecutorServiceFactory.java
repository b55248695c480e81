/*
 * Supplies the scheduled executor that SplitInstallModule provides, as a singleton-scoped binding.
 * get delegates to the static proxy, which asks the module's INSTANCE for the executor, passes it
 * through Preconditions.d and casts the result back to ScheduledExecutorService.
 */
package com.telvilia.mobile.domain.search.common.moduleloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SplitInstallModule_ProvideScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
  @Override
  public ScheduledExecutorService get() {
    return proxyProvideScheduledExecutorService();
  }

  public static ScheduledExecutorService proxyProvideScheduledExecutorService() {
    return (ScheduledExecutorService) Preconditions.d(SplitInstallModule.INSTANCE.provideScheduledExecutor());
  }

  /**
   * Holder class keeps one shared factory, created the first time the holder is used.
   */
  private static final class InstanceHolder {
    static final SplitInstallModule_ProvideScheduledExecutorServiceFactory INSTANCE = new SplitInstallModule_ProvideScheduledExecutorServiceFactory();
  }
}
