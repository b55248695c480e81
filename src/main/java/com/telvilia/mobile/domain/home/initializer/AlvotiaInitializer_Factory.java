/*
 * Dagger factory that builds an AlvotiaInitializer from a scheduler provider, the application
 * context and the device user. get() resolves the three providers in that order and hands them to
 * newInstance, which calls the constructor directly; the singleton scope metadata describes the
 * type, while this factory itself keeps no instance.
 */
package com.telvilia.mobile.domain.home.initializer;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class AlvotiaInitializer_Factory implements Factory<AlvotiaInitializer> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<Context> contextProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public AlvotiaInitializer get() {
    return newInstance(schedulerProvider.get(), contextProvider.get(), userProvider.get());
  }

  /**
   * Static construction path for callers that already hold all three dependencies.
   */
  public static AlvotiaInitializer newInstance(SchedulerProvider schedulerProvider, Context context,
      DeviceUser user) {
    return new AlvotiaInitializer(schedulerProvider, context, user);
  }
}
