/*
 * Dagger factory that creates a new ImagePreloaderManagerImpl on every get. The implementation
 * takes no dependencies, so no providers are needed.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImagePreloaderManagerImpl_Factory implements Factory<ImagePreloaderManagerImpl> {
  @Override
  public ImagePreloaderManagerImpl get() {
    return newInstance();
  }

  public static ImagePreloaderManagerImpl newInstance() {
    return new ImagePreloaderManagerImpl();
  }

  /**
   * Holds a single shared factory instance, created only when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ImagePreloaderManagerImpl_Factory INSTANCE = new ImagePreloaderManagerImpl_Factory();
  }
}
