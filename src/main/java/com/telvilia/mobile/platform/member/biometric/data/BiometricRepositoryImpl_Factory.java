/*
 * Creates BiometricRepositoryImpl for injection from a BiometricLocalDataSource, a
 * BiometricRemoteDataSource and a MemberInfoCache, so the repository receives local storage,
 * network access and cached member data together.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricRepositoryImpl_Factory implements Factory<BiometricRepositoryImpl> {
  private Provider<BiometricLocalDataSource> localDataSourceProvider;

  private Provider<BiometricRemoteDataSource> remoteDataSourceProvider;

  private Provider<MemberInfoCache> cacheProvider;

  @Override
  public BiometricRepositoryImpl get() {
    // Providers are read in constructor order, local, then remote, then cache, each time get()
    // runs, which yields a new repository on every call.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), cacheProvider.get());
  }

  public static BiometricRepositoryImpl newInstance(BiometricLocalDataSource localDataSource,
      BiometricRemoteDataSource remoteDataSource, MemberInfoCache cache) {
    return new BiometricRepositoryImpl(localDataSource, remoteDataSource, cache);
  }
}
