/*
 * Creates NativeImageCacheWebResourceDataSource objects, which need no dependencies, so get only
 * delegates to the static newInstance.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeImageCacheWebResourceDataSource_Factory implements Factory<NativeImageCacheWebResourceDataSource> {
  @Override
  public NativeImageCacheWebResourceDataSource get() {
    return newInstance();
  }

  public static NativeImageCacheWebResourceDataSource newInstance() {
    return new NativeImageCacheWebResourceDataSource();
  }

  /**
   * The shared factory sits in a nested holder class, so the JVM's class-initialization rules
   * create it lazily and once, on first access to the holder.
   */
  private static final class InstanceHolder {
    static final NativeImageCacheWebResourceDataSource_Factory INSTANCE = new NativeImageCacheWebResourceDataSource_Factory();
  }
}
