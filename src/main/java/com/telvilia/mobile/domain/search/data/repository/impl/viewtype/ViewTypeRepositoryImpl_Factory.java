/*
 * Builds ViewTypeRepositoryImpl for Dagger: get delegates to the static newInstance, which calls
 * the no-argument constructor, so every get returns a new object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.viewtype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewTypeRepositoryImpl_Factory implements Factory<ViewTypeRepositoryImpl> {
  @Override
  public ViewTypeRepositoryImpl get() {
    return newInstance();
  }

  public static ViewTypeRepositoryImpl newInstance() {
    return new ViewTypeRepositoryImpl();
  }

  /**
   * Nested holder class; the JVM creates its single factory only when this class is first used.
   */
  private static final class InstanceHolder {
    static final ViewTypeRepositoryImpl_Factory INSTANCE = new ViewTypeRepositoryImpl_Factory();
  }
}
