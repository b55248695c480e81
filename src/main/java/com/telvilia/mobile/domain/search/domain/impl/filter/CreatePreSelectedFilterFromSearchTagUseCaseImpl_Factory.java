/*
 * Dagger Factory that supplies CreatePreSelectedFilterFromSearchTagUseCaseImpl, which takes no
 * dependencies.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePreSelectedFilterFromSearchTagUseCaseImpl_Factory implements Factory<CreatePreSelectedFilterFromSearchTagUseCaseImpl> {
  /**
   * Each call returns a new instance through newInstance; this factory caches nothing.
   */
  @Override
  public CreatePreSelectedFilterFromSearchTagUseCaseImpl get() {
    return newInstance();
  }

  /**
   * Static way to build the use case directly with its no-argument constructor.
   */
  public static CreatePreSelectedFilterFromSearchTagUseCaseImpl newInstance() {
    return new CreatePreSelectedFilterFromSearchTagUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final CreatePreSelectedFilterFromSearchTagUseCaseImpl_Factory INSTANCE = new CreatePreSelectedFilterFromSearchTagUseCaseImpl_Factory();
  }
}
