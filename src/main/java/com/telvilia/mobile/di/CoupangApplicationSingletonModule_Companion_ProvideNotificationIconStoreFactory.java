/*
 * Produces the NotificationIconStore from one DisparityComponentProvider. get() resolves that
 * dependency through its Provider field and calls the static method, which delegates to the
 * module's companion and returns the result.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideNotificationIconStoreFactory implements Factory<NotificationIconStore> {
  /**
   * This is the sole input. It is read fresh on every get() call, since nothing is cached in this
   * class.
   */
  private Provider<DisparityComponentProvider> disparityComponentProvider;

  @Override
  public NotificationIconStore get() {
    return provideNotificationIconStore(disparityComponentProvider.get());
  }

  /**
   * Callers holding a resolved DisparityComponentProvider can skip get() and call this directly;
   * the module's value goes through Preconditions.d.
   */
  public static NotificationIconStore provideNotificationIconStore(
      DisparityComponentProvider disparityComponentProvider) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideNotificationIconStore(disparityComponentProvider));
  }
}
