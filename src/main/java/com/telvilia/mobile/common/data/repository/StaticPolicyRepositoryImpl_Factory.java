/*
 * Supplies StaticPolicyRepositoryImpl to Dagger from a provider of the static policy data source.
 * Each get() call resolves the source and hands it to newInstance, so each call creates a separate
 * repository.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.StaticPolicyDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StaticPolicyRepositoryImpl_Factory implements Factory<StaticPolicyRepositoryImpl> {
  private final Provider<StaticPolicyDataSource> sourceProvider;

  public StaticPolicyRepositoryImpl_Factory(Provider<StaticPolicyDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StaticPolicyRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Constructor wrapper usable without Dagger, given a resolved data source.
   */
  public static StaticPolicyRepositoryImpl newInstance(StaticPolicyDataSource source) {
    return new StaticPolicyRepositoryImpl(source);
  }
}
