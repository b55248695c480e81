/*
 * Dagger factory for FilterRepositoryImpl with no dependencies. Both get() and the static
 * newInstance call the no-argument constructor, so each call yields a new repository object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.exposedfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  @Override
  public FilterRepositoryImpl get() {
    return newInstance();
  }

  public static FilterRepositoryImpl newInstance() {
    return new FilterRepositoryImpl();
  }

  /**
   * Holder class whose factory object is built on first load.
   */
  private static final class InstanceHolder {
    static final FilterRepositoryImpl_Factory INSTANCE = new FilterRepositoryImpl_Factory();
  }
}
