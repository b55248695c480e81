/*
 * Creates InMemoryFilterCache for injection. The binding is unscoped, so each get goes through
 * newInstance and returns a new, separate cache with no shared contents.
 */
package com.telvilia.mobile.domain.search.data.datasource.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InMemoryFilterCache_Factory implements Factory<InMemoryFilterCache> {
  @Override
  public InMemoryFilterCache get() {
    return newInstance();
  }

  public static InMemoryFilterCache newInstance() {
    return new InMemoryFilterCache();
  }

  /**
   * Holder keeps one shared factory, created on the holder's first use.
   */
  private static final class InstanceHolder {
    static final InMemoryFilterCache_Factory INSTANCE = new InMemoryFilterCache_Factory();
  }
}
