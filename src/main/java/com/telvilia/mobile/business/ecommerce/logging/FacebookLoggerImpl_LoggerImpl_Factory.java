/*
 * Creates FacebookLoggerImpl.LoggerImpl, a nested type with no dependencies, so get only calls its
 * no-argument constructor.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacebookLoggerImpl_LoggerImpl_Factory implements Factory<FacebookLoggerImpl.LoggerImpl> {
  /**
   * Holder idiom: the JVM initializes INSTANCE once, on first use of InstanceHolder, giving one
   * shared factory without explicit locking.
   */
  private static final class InstanceHolder {
    static final FacebookLoggerImpl_LoggerImpl_Factory INSTANCE = new FacebookLoggerImpl_LoggerImpl_Factory();
  }

  public static FacebookLoggerImpl.LoggerImpl newInstance() {
    return new FacebookLoggerImpl.LoggerImpl();
  }

  @Override
  public FacebookLoggerImpl.LoggerImpl get() {
    return newInstance();
  }
}
