/*
 * Dagger factory for GetAutoCompleteAttributeEventUseCaseImpl, which takes no dependencies, so
 * get() and newInstance() both just call the no-argument constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAutoCompleteAttributeEventUseCaseImpl_Factory implements Factory<GetAutoCompleteAttributeEventUseCaseImpl> {
  @Override
  public GetAutoCompleteAttributeEventUseCaseImpl get() {
    return newInstance();
  }

  public static GetAutoCompleteAttributeEventUseCaseImpl newInstance() {
    return new GetAutoCompleteAttributeEventUseCaseImpl();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when this nested class is first touched, and only
   * once per class loader.
   */
  private static final class InstanceHolder {
    static final GetAutoCompleteAttributeEventUseCaseImpl_Factory INSTANCE = new GetAutoCompleteAttributeEventUseCaseImpl_Factory();
  }
}
