/*
 * Supplies UserPreferenceRepositoryImpl to Dagger from a provider of the user preference
 * datasource. get() resolves the datasource on every call and passes it to newInstance, which
 * constructs a new repository.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPreferenceRepositoryImpl_Factory implements Factory<UserPreferenceRepositoryImpl> {
  private final Provider<UserPreferenceDatasource> datasourceProvider;

  public UserPreferenceRepositoryImpl_Factory(
      Provider<UserPreferenceDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public UserPreferenceRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  /**
   * Static builder for callers holding a resolved datasource, with no provider lookup.
   */
  public static UserPreferenceRepositoryImpl newInstance(UserPreferenceDatasource datasource) {
    return new UserPreferenceRepositoryImpl(datasource);
  }
}
