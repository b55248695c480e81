/*
 * Dagger factory that builds an AutoCompleteRepositoryImpl. get() fetches an
 * AutoCompleteDataSource from sourceProvider and hands it to the static newInstance, which runs
 * the constructor directly. Each get() call asks the provider again and returns a separate
 * repository object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.datasource.autocomplete.AutoCompleteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteRepositoryImpl_Factory implements Factory<AutoCompleteRepositoryImpl> {
  private Provider<AutoCompleteDataSource> sourceProvider;

  @Override
  public AutoCompleteRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AutoCompleteRepositoryImpl newInstance(AutoCompleteDataSource source) {
    return new AutoCompleteRepositoryImpl(source);
  }
}
