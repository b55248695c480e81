/*
 * Builds SearchTabRepositoryImpl for Dagger: get delegates to the static newInstance, which calls
 * the no-argument constructor, so every get returns a new object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchTabRepositoryImpl_Factory implements Factory<SearchTabRepositoryImpl> {
  @Override
  public SearchTabRepositoryImpl get() {
    return newInstance();
  }

  public static SearchTabRepositoryImpl newInstance() {
    return new SearchTabRepositoryImpl();
  }

  /**
   * Nested holder class; the JVM creates its single factory only when this class is first used,
   * which gives lazy, thread-safe initialization.
   */
  private static final class InstanceHolder {
    static final SearchTabRepositoryImpl_Factory INSTANCE = new SearchTabRepositoryImpl_Factory();
  }
}
