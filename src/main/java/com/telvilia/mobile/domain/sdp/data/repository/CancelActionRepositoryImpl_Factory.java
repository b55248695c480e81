/*
 * Dagger factory for CancelActionRepositoryImpl. It wires in a CancelActionRemoteDataSource that
 * is read from its provider on each get call.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.CancelActionRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, so the binding is unscoped and unqualified and this
 * factory never reuses a repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelActionRepositoryImpl_Factory implements Factory<CancelActionRepositoryImpl> {
  private Provider<CancelActionRemoteDataSource> sourceProvider;

  @Override
  public CancelActionRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static CancelActionRepositoryImpl newInstance(CancelActionRemoteDataSource source) {
    return new CancelActionRepositoryImpl(source);
  }
}
