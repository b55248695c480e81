/*
 * Dagger factory for QuickViewLoggerImpl, which needs no dependencies, so get creates a new logger
 * on every call through the static newInstance.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewLoggerImpl_Factory implements Factory<QuickViewLoggerImpl> {
  @Override
  public QuickViewLoggerImpl get() {
    return newInstance();
  }

  public static QuickViewLoggerImpl newInstance() {
    return new QuickViewLoggerImpl();
  }

  /**
   * The holder class keeps one shared factory, which the JVM creates only when the holder is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final QuickViewLoggerImpl_Factory INSTANCE = new QuickViewLoggerImpl_Factory();
  }
}
