/*
 * Dagger Factory that builds a VideoPerformanceLoggerImpl with its no-argument constructor; get
 * and newInstance both return a new object on each call.
 */
package com.telvilia.mobile.common.logger.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPerformanceLoggerImpl_Factory implements Factory<VideoPerformanceLoggerImpl> {
  @Override
  public VideoPerformanceLoggerImpl get() {
    return newInstance();
  }

  public static VideoPerformanceLoggerImpl newInstance() {
    return new VideoPerformanceLoggerImpl();
  }

  /**
   * The holder's static instance is created only when the holder class is first loaded, so one
   * factory is built lazily and then shared.
   */
  private static final class InstanceHolder {
    static final VideoPerformanceLoggerImpl_Factory INSTANCE = new VideoPerformanceLoggerImpl_Factory();
  }
}
