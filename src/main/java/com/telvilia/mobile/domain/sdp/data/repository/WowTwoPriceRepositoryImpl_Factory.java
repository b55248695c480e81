/*
 * Builds WowTwoPriceRepositoryImpl objects from a WowTwoPriceLocalDataSource and a
 * CurrentTimeProvider. Each is taken from its own provider when get() runs, so every call produces
 * a new repository.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.sdp.data.datasource.WowTwoPriceLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WowTwoPriceRepositoryImpl_Factory implements Factory<WowTwoPriceRepositoryImpl> {
  private Provider<WowTwoPriceLocalDataSource> sourceProvider;

  /**
   * Provider for the time source that is passed as the constructor's second argument.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  @Override
  public WowTwoPriceRepositoryImpl get() {
    // Order matters: the data source goes first and the time provider second, matching newInstance
    // and the constructor.
    return newInstance(sourceProvider.get(), currentTimeProvider.get());
  }

  public static WowTwoPriceRepositoryImpl newInstance(WowTwoPriceLocalDataSource source,
      CurrentTimeProvider currentTimeProvider) {
    return new WowTwoPriceRepositoryImpl(source, currentTimeProvider);
  }
}
