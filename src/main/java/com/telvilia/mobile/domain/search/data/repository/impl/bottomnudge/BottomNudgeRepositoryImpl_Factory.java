/*
 * Dagger factory for BottomNudgeRepositoryImpl, which takes no dependencies. Both get() and the
 * static newInstance call the no-argument constructor, so every call produces a new repository
 * rather than a shared one.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomNudgeRepositoryImpl_Factory implements Factory<BottomNudgeRepositoryImpl> {
  @Override
  public BottomNudgeRepositoryImpl get() {
    return newInstance();
  }

  public static BottomNudgeRepositoryImpl newInstance() {
    return new BottomNudgeRepositoryImpl();
  }

  /**
   * The shared factory object is created only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final BottomNudgeRepositoryImpl_Factory INSTANCE = new BottomNudgeRepositoryImpl_Factory();
  }
}
