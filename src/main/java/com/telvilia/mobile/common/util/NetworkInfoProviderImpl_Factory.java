/*
 * Dagger factory that creates a NetworkInfoProviderImpl from a Context, which the qualifier
 * metadata marks as the application context; each get() reads the provider again and returns a
 * new, uncached instance.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkInfoProviderImpl_Factory implements Factory<NetworkInfoProviderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public NetworkInfoProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point that needs no factory instance; get() delegates here after resolving the
   * context.
   */
  public static NetworkInfoProviderImpl newInstance(Context context) {
    return new NetworkInfoProviderImpl(context);
  }
}
