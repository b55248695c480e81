/*
 * A Dagger factory for ProcessCheckerImpl, which takes no dependencies, so get delegates to
 * newInstance and each call builds a new object.
 */
package com.telvilia.mobile.integration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProcessCheckerImpl_Factory implements Factory<ProcessCheckerImpl> {
  @Override
  public ProcessCheckerImpl get() {
    return newInstance();
  }

  public static ProcessCheckerImpl newInstance() {
    return new ProcessCheckerImpl();
  }

  /**
   * A lazy holder for one shared factory instance; the JVM creates INSTANCE only when it is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final ProcessCheckerImpl_Factory INSTANCE = new ProcessCheckerImpl_Factory();
  }
}
