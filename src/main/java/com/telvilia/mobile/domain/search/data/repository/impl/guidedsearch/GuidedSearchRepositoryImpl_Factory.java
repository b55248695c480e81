/*
 * Supplies GuidedSearchRepositoryImpl to Dagger. get() delegates to the static newInstance(),
 * which calls the no-argument constructor, so each call returns a separate repository.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.guidedsearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidedSearchRepositoryImpl_Factory implements Factory<GuidedSearchRepositoryImpl> {
  @Override
  public GuidedSearchRepositoryImpl get() {
    return newInstance();
  }

  public static GuidedSearchRepositoryImpl newInstance() {
    return new GuidedSearchRepositoryImpl();
  }

  /**
   * Holds one shared factory, which the JVM creates the first time this holder class is
   * initialized.
   */
  private static final class InstanceHolder {
    static final GuidedSearchRepositoryImpl_Factory INSTANCE = new GuidedSearchRepositoryImpl_Factory();
  }
}
