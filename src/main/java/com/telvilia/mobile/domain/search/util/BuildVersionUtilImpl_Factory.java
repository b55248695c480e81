/*
 * Dagger factory for BuildVersionUtilImpl, which needs no dependencies, so each get call builds a
 * new instance.
 */
package com.telvilia.mobile.domain.search.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuildVersionUtilImpl_Factory implements Factory<BuildVersionUtilImpl> {
  @Override
  public BuildVersionUtilImpl get() {
    return newInstance();
  }

  public static BuildVersionUtilImpl newInstance() {
    return new BuildVersionUtilImpl();
  }

  /**
   * The nested holder delays building the shared factory until INSTANCE is first read, because the
   * JVM initializes a class on its first use.
   */
  private static final class InstanceHolder {
    static final BuildVersionUtilImpl_Factory INSTANCE = new BuildVersionUtilImpl_Factory();
  }
}
