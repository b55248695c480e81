/*
 * Supplies GlobalLoginCheckRepositoryImpl instances for Dagger, each wrapping a
 * GLobalLoginCheckRemoteDataSource.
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
public final class GlobalLoginCheckRepositoryImpl_Factory implements Factory<GlobalLoginCheckRepositoryImpl> {
  private Provider<GLobalLoginCheckRemoteDataSource> sourceProvider;

  @Override
  public GlobalLoginCheckRepositoryImpl get() {
    // Each get call pulls a source from sourceProvider and builds a new repository; newInstance
    // takes a source directly, without the provider.
    return newInstance(sourceProvider.get());
  }

  public static GlobalLoginCheckRepositoryImpl newInstance(
      GLobalLoginCheckRemoteDataSource source) {
    return new GlobalLoginCheckRepositoryImpl(source);
  }
}
