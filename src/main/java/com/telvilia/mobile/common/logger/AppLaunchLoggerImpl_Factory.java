/*
 * Dagger factory for AppLaunchLoggerImpl. Each get resolves network info and a context from
 * providers and wraps a third, raw provider in DoubleCheck.lazy.
 */
package com.telvilia.mobile.common.logger;

import android.content.Context;

import com.telvilia.mobile.common.util.NetworkInfoProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The context dependency carries the application-context qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLaunchLoggerImpl_Factory implements Factory<AppLaunchLoggerImpl> {
  private Provider<NetworkInfoProvider> networkInfoProvider;

  private Provider<Context> contextProvider;

  private Provider lazyProvider;

  @Override
  public AppLaunchLoggerImpl get() {
    // DoubleCheck.lazy defers the third dependency until the first get on that Lazy, then caches
    // it there. Each factory get creates a new Lazy.
    return newInstance(networkInfoProvider.get(), contextProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  public static AppLaunchLoggerImpl newInstance(NetworkInfoProvider networkInfoProvider,
      Context context, Lazy lazy) {
    return new AppLaunchLoggerImpl(networkInfoProvider, context, lazy);
  }
}
