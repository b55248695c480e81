/*
 * Dagger factory that builds a new AppMonitoringCacheSharedPrefImpl from the Context that the
 * provider supplies. The qualifier metadata marks that context as the application context.
 */
package com.telvilia.mobile.common.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AppMonitoringCacheSharedPrefImpl_Factory implements Factory<AppMonitoringCacheSharedPrefImpl> {
  private final Provider<Context> contextProvider;

  public AppMonitoringCacheSharedPrefImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMonitoringCacheSharedPrefImpl get() {
    // Nothing is cached here: each get call pulls the context from the provider and constructs a
    // fresh instance.
    return newInstance(contextProvider.get());
  }

  /**
   * Static path lets other generated code construct the object from an already-resolved context,
   * without going through the provider.
   */
  public static AppMonitoringCacheSharedPrefImpl newInstance(Context context) {
    return new AppMonitoringCacheSharedPrefImpl(context);
  }
}
