/*
 * Produces SearchInfoRepositoryImpl objects for Dagger through the no-argument constructor, so
 * get() just delegates to newInstance.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchInfoRepositoryImpl_Factory implements Factory<SearchInfoRepositoryImpl> {

  /**
   * The nested class delays creation of the single static factory until it is first accessed.
   */
  private static final class InstanceHolder {
    static final SearchInfoRepositoryImpl_Factory instance = new SearchInfoRepositoryImpl_Factory();
  }

  public static SearchInfoRepositoryImpl newInstance() {
    return new SearchInfoRepositoryImpl();
  }

  @Override
  public SearchInfoRepositoryImpl get() {
    return newInstance();
  }
}
