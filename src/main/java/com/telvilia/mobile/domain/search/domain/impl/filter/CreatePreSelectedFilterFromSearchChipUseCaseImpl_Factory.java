/*
 * Dagger Factory that supplies CreatePreSelectedFilterFromSearchChipUseCaseImpl, which takes no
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
public final class CreatePreSelectedFilterFromSearchChipUseCaseImpl_Factory implements Factory<CreatePreSelectedFilterFromSearchChipUseCaseImpl> {
  /**
   * Each call delegates to newInstance, so every caller gets a separate object.
   */
  @Override
  public CreatePreSelectedFilterFromSearchChipUseCaseImpl get() {
    return newInstance();
  }

  /**
   * Static way to build the use case directly with its no-argument constructor.
   */
  public static CreatePreSelectedFilterFromSearchChipUseCaseImpl newInstance() {
    return new CreatePreSelectedFilterFromSearchChipUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final CreatePreSelectedFilterFromSearchChipUseCaseImpl_Factory INSTANCE = new CreatePreSelectedFilterFromSearchChipUseCaseImpl_Factory();
  }
}
