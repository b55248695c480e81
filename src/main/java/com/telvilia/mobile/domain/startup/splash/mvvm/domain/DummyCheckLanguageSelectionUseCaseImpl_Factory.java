/*
 * Builds DummyCheckLanguageSelectionUseCaseImpl objects for Dagger. The use case takes no
 * dependencies, so the factory holds no providers. get() simply calls newInstance, which invokes
 * the no-argument constructor.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DummyCheckLanguageSelectionUseCaseImpl_Factory implements Factory<DummyCheckLanguageSelectionUseCaseImpl> {
  @Override
  public DummyCheckLanguageSelectionUseCaseImpl get() {
    // Nothing is cached, so every call returns a new object.
    return newInstance();
  }

  public static DummyCheckLanguageSelectionUseCaseImpl newInstance() {
    return new DummyCheckLanguageSelectionUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final DummyCheckLanguageSelectionUseCaseImpl_Factory INSTANCE = new DummyCheckLanguageSelectionUseCaseImpl_Factory();
  }
}
