/*
 * Dagger factory that builds AppSchedulerProvider with its no-argument constructor. Both get and
 * newInstance create a new provider on every call, so this factory caches nothing.
 */
package com.telvilia.mobile.platform.member.network.schedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSchedulerProvider_Factory implements Factory<AppSchedulerProvider> {
  @Override
  public AppSchedulerProvider get() {
    // Routes through newInstance so that injected and direct construction share one code path.
    return newInstance();
  }

  public static AppSchedulerProvider newInstance() {
    return new AppSchedulerProvider();
  }

  private static final class InstanceHolder {
    static final AppSchedulerProvider_Factory INSTANCE = new AppSchedulerProvider_Factory();
  }
}
