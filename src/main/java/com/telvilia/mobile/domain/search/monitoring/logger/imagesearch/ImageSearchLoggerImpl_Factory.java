/*
 * Dagger factory that builds ImageSearchLoggerImpl through its no-argument constructor, so the
 * logger needs no injected dependencies.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.imagesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageSearchLoggerImpl_Factory implements Factory<ImageSearchLoggerImpl> {
  @Override
  public ImageSearchLoggerImpl get() {
    // Delegates to newInstance, so every get call returns a fresh logger rather than a shared one.
    return newInstance();
  }

  public static ImageSearchLoggerImpl newInstance() {
    return new ImageSearchLoggerImpl();
  }

  private static final class InstanceHolder {
    static final ImageSearchLoggerImpl_Factory INSTANCE = new ImageSearchLoggerImpl_Factory();
  }
}
