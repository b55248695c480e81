/*
 * Supplies GLobalLoginCheckRemoteDataSourceImpl instances for Dagger, each built around a
 * GlobalLoginCheckApi.
 */
package com.telvilia.mobile.platform.member.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GLobalLoginCheckRemoteDataSourceImpl_Factory implements Factory<GLobalLoginCheckRemoteDataSourceImpl> {
  private Provider<GlobalLoginCheckApi> apiProvider;

  @Override
  public GLobalLoginCheckRemoteDataSourceImpl get() {
    // Pulls an api from apiProvider on every call and constructs a new data source each time, with
    // no caching here.
    return newInstance(apiProvider.get());
  }

  public static GLobalLoginCheckRemoteDataSourceImpl newInstance(GlobalLoginCheckApi api) {
    return new GLobalLoginCheckRemoteDataSourceImpl(api);
  }
}
