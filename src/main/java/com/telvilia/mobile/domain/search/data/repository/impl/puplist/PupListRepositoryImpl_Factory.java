/*
 * Supplies PupListRepositoryImpl to Dagger. get() takes a PupListDataSource from its provider and
 * hands it to newInstance(), which builds a new repository around it on every call.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.puplist;

import com.telvilia.mobile.domain.search.data.datasource.puplist.PupListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PupListRepositoryImpl_Factory implements Factory<PupListRepositoryImpl> {
  private Provider<PupListDataSource> sourceProvider;

  @Override
  public PupListRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so a caller holding a data source can build a repository without a factory instance.
   */
  public static PupListRepositoryImpl newInstance(PupListDataSource source) {
    return new PupListRepositoryImpl(source);
  }
}
