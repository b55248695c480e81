/*
 * Dagger factory for DummySelectLanguageUseCaseImpl, which takes no dependencies. Both get() and
 * the static newInstance build a new object on every call.
 */
package com.telvilia.mobile.domain.startup.region.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DummySelectLanguageUseCaseImpl_Factory implements Factory<DummySelectLanguageUseCaseImpl> {
  @Override
  public DummySelectLanguageUseCaseImpl get() {
    return newInstance();
  }

  public static DummySelectLanguageUseCaseImpl newInstance() {
    return new DummySelectLanguageUseCaseImpl();
  }

  private static final class InstanceHolder {
    /**
     * Shared factory object, created the first time the holder class is used.
     */
    static final DummySelectLanguageUseCaseImpl_Factory INSTANCE = new DummySelectLanguageUseCaseImpl_Factory();
  }
}
