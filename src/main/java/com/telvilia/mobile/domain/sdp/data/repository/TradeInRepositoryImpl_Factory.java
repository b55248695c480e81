/*
 * Supplies TradeInRepositoryImpl objects, each given a TradeInDataSource fetched from the provider
 * when get() runs.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.TradeInDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradeInRepositoryImpl_Factory implements Factory<TradeInRepositoryImpl> {
  private Provider<TradeInDataSource> sourceProvider;

  @Override
  public TradeInRepositoryImpl get() {
    // The provider is consulted on each call, and a new repository is constructed every time.
    return newInstance(sourceProvider.get());
  }

  public static TradeInRepositoryImpl newInstance(TradeInDataSource source) {
    return new TradeInRepositoryImpl(source);
  }
}
