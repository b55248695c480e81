/*
 * Supplies ViewBoundsOwnerDelegateFactoryForCommonUi objects to Dagger through its Factory
 * interface.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewBoundsOwnerDelegateFactoryForCommonUi_Factory implements Factory<ViewBoundsOwnerDelegateFactoryForCommonUi> {
  @Override
  public ViewBoundsOwnerDelegateFactoryForCommonUi get() {
    // Each get call builds a fresh object through newInstance, so nothing is cached and separate
    // injections receive distinct objects.
    return newInstance();
  }

  public static ViewBoundsOwnerDelegateFactoryForCommonUi newInstance() {
    return new ViewBoundsOwnerDelegateFactoryForCommonUi();
  }

  /**
   * Holds a single factory in a nested class, which the JVM initialises only when INSTANCE is
   * first read.
   */
  private static final class InstanceHolder {
    static final ViewBoundsOwnerDelegateFactoryForCommonUi_Factory INSTANCE = new ViewBoundsOwnerDelegateFactoryForCommonUi_Factory();
  }
}
