/*
 * Creates BiometricAccountLocalDataSourceImpl for injection, pulling a MemberInfoCache and a Gson
 * from their providers on every get() call and passing them to the constructor in that order.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricAccountLocalDataSourceImpl_Factory implements Factory<BiometricAccountLocalDataSourceImpl> {
  private Provider<MemberInfoCache> cacheProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public BiometricAccountLocalDataSourceImpl get() {
    return newInstance(cacheProvider.get(), gsonProvider.get());
  }

  /**
   * Direct construction path that bypasses the providers and takes dependencies that are already
   * resolved.
   */
  public static BiometricAccountLocalDataSourceImpl newInstance(MemberInfoCache cache, Gson gson) {
    return new BiometricAccountLocalDataSourceImpl(cache, gson);
  }
}
