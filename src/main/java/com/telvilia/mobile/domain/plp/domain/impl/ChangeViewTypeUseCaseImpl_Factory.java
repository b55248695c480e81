/*
 * Creates ChangeViewTypeUseCaseImpl objects, which need no dependencies; get() delegates to
 * newInstance, so every call constructs a new object. The nested holder class keeps a single
 * factory instance, created when the holder class is first accessed.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChangeViewTypeUseCaseImpl_Factory implements Factory<ChangeViewTypeUseCaseImpl> {
  @Override
  public ChangeViewTypeUseCaseImpl get() {
    return newInstance();
  }

  public static ChangeViewTypeUseCaseImpl newInstance() {
    return new ChangeViewTypeUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final ChangeViewTypeUseCaseImpl_Factory INSTANCE = new ChangeViewTypeUseCaseImpl_Factory();
  }
}
