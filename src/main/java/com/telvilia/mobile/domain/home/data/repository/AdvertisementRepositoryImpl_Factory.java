/*
 * Creates AdvertisementRepositoryImpl objects. get() reads the AdvertisementRemoteDataSource
 * provider, and newInstance hands that source to the constructor, linking the repository to its
 * data source.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.AdvertisementRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AdvertisementRepositoryImpl_Factory implements Factory<AdvertisementRepositoryImpl> {
  private Provider<AdvertisementRemoteDataSource> sourceProvider;

  @Override
  public AdvertisementRepositoryImpl get() {
    // The provider is read on every call, so each new repository receives whatever source the
    // provider supplies at that moment.
    return newInstance(sourceProvider.get());
  }

  public static AdvertisementRepositoryImpl newInstance(AdvertisementRemoteDataSource source) {
    return new AdvertisementRepositoryImpl(source);
  }
}
