/*
 * Dagger factory that builds a WowCardIssuanceRepositoryImpl around a WowCardIssuanceDataSource
 * taken from its provider.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.repository;

import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.WowCardIssuanceDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WowCardIssuanceRepositoryImpl_Factory implements Factory<WowCardIssuanceRepositoryImpl> {
  private Provider<WowCardIssuanceDataSource> sourceProvider;

  @Override
  public WowCardIssuanceRepositoryImpl get() {
    // The data source is requested from the provider on every call, and each call wraps it in a
    // new repository, so this factory never reuses an instance.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static construction path that get() delegates to; it can also be called directly with any
   * WowCardIssuanceDataSource.
   */
  public static WowCardIssuanceRepositoryImpl newInstance(WowCardIssuanceDataSource source) {
    return new WowCardIssuanceRepositoryImpl(source);
  }
}
