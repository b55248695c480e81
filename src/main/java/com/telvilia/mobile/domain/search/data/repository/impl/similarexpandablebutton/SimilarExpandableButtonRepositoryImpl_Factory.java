/*
 * Builds SimilarExpandableButtonRepositoryImpl for Dagger: get delegates to the static
 * newInstance, which calls the no-argument constructor, so each get returns a separate counter.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.similarexpandablebutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarExpandableButtonRepositoryImpl_Factory implements Factory<SimilarExpandableButtonRepositoryImpl> {
  @Override
  public SimilarExpandableButtonRepositoryImpl get() {
    return newInstance();
  }

  public static SimilarExpandableButtonRepositoryImpl newInstance() {
    return new SimilarExpandableButtonRepositoryImpl();
  }

  /**
   * Nested holder class; the JVM creates its single factory only when this class is first used.
   */
  private static final class InstanceHolder {
    static final SimilarExpandableButtonRepositoryImpl_Factory INSTANCE = new SimilarExpandableButtonRepositoryImpl_Factory();
  }
}
