/*
 * Dagger factory for ComparisonStateRepositoryImpl, which takes no dependencies. get() delegates
 * to the static newInstance, which calls the no-argument constructor, so every call returns a
 * separate repository object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.comparison;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComparisonStateRepositoryImpl_Factory implements Factory<ComparisonStateRepositoryImpl> {
  @Override
  public ComparisonStateRepositoryImpl get() {
    return newInstance();
  }

  public static ComparisonStateRepositoryImpl newInstance() {
    return new ComparisonStateRepositoryImpl();
  }

  /**
   * Holder whose factory object is created when the class is first loaded.
   */
  private static final class InstanceHolder {
    static final ComparisonStateRepositoryImpl_Factory INSTANCE = new ComparisonStateRepositoryImpl_Factory();
  }
}
