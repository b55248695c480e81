/*
 * Creates WishRepositoryImpl objects by taking a WishDataSource from its provider and passing it
 * to the constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.WishDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishRepositoryImpl_Factory implements Factory<WishRepositoryImpl> {
  private Provider<WishDataSource> sourceProvider;

  @Override
  public WishRepositoryImpl get() {
    // The data source is resolved on each call, and a new repository is constructed each time.
    return newInstance(sourceProvider.get());
  }

  public static WishRepositoryImpl newInstance(WishDataSource source) {
    return new WishRepositoryImpl(source);
  }
}
