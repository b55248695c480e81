/*
 * Supplies ImageEnlargementLoggerImpl objects to Dagger. Both get and the static newInstance call
 * the no-argument constructor, so each request returns a new object and no state is shared.
 */
package com.telvilia.mobile.domain.advertising.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageEnlargementLoggerImpl_Factory implements Factory<ImageEnlargementLoggerImpl> {
  @Override
  public ImageEnlargementLoggerImpl get() {
    return newInstance();
  }

  public static ImageEnlargementLoggerImpl newInstance() {
    return new ImageEnlargementLoggerImpl();
  }

  /**
   * Lazy holder idiom: the JVM builds this one factory instance when INSTANCE is first accessed,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    static final ImageEnlargementLoggerImpl_Factory INSTANCE = new ImageEnlargementLoggerImpl_Factory();
  }
}
