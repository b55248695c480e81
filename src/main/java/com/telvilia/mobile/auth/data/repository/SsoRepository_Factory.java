/*
 * Dagger factory for SsoRepository: get takes an SsoDataSource from sourceProvider and passes it
 * to newInstance, so the repository receives whichever implementation is bound to that interface.
 */
package com.telvilia.mobile.auth.data.repository;

import com.telvilia.mobile.auth.data.datasource.SsoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SsoRepository_Factory implements Factory<SsoRepository> {
  private Provider<SsoDataSource> sourceProvider;

  @Override
  public SsoRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static SsoRepository newInstance(SsoDataSource source) {
    return new SsoRepository(source);
  }
}
