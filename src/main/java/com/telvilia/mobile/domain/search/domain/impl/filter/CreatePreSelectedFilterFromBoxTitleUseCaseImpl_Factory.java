/*
 * Dagger Factory that supplies CreatePreSelectedFilterFromBoxTitleUseCaseImpl, which takes no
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
public final class CreatePreSelectedFilterFromBoxTitleUseCaseImpl_Factory implements Factory<CreatePreSelectedFilterFromBoxTitleUseCaseImpl> {
  /**
   * Each call returns a new instance through newInstance; this factory caches nothing.
   */
  @Override
  public CreatePreSelectedFilterFromBoxTitleUseCaseImpl get() {
    return newInstance();
  }

  /**
   * Static way to build the use case directly with its no-argument constructor.
   */
  public static CreatePreSelectedFilterFromBoxTitleUseCaseImpl newInstance() {
    return new CreatePreSelectedFilterFromBoxTitleUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final CreatePreSelectedFilterFromBoxTitleUseCaseImpl_Factory INSTANCE = new CreatePreSelectedFilterFromBoxTitleUseCaseImpl_Factory();
  }
}
