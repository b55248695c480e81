/*
 * Dagger factory for ViewUtilImpl, which takes no dependencies, and every get call builds a new
 * instance.
 */
package com.telvilia.mobile.common.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewUtilImpl_Factory implements Factory<ViewUtilImpl> {
  @Override
  public ViewUtilImpl get() {
    return newInstance();
  }

  public static ViewUtilImpl newInstance() {
    return new ViewUtilImpl();
  }

  /**
   * Lazily holds one shared factory instance, created when the holder class is first used.
   */
  private static final class InstanceHolder {
    static final ViewUtilImpl_Factory INSTANCE = new ViewUtilImpl_Factory();
  }
}
