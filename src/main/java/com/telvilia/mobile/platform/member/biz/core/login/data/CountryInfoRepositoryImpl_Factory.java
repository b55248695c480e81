/*
 * Dagger-generated factory that wires a local and a remote country data source into the repository
 * implementation. Each get() call asks both providers for a value, local first and then remote,
 * and passes them to newInstance. newInstance constructs a new repository every time, with no
 * caching.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryInfoRepositoryImpl_Factory implements Factory<CountryInfoRepositoryImpl> {
  private Provider<CountryInfoLocalDataSource> localDataSourceProvider;

  private Provider<CountryInfoRemoteDataSource> remoteDataSourceProvider;

  public static CountryInfoRepositoryImpl newInstance(CountryInfoLocalDataSource localDataSource,
      CountryInfoRemoteDataSource remoteDataSource) {
    return new CountryInfoRepositoryImpl(localDataSource, remoteDataSource);
  }

  @Override
  public CountryInfoRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }
}
