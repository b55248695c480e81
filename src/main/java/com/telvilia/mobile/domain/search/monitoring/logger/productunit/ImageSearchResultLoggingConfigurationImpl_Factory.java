/*
 * Dagger Factory for ImageSearchResultLoggingConfigurationImpl. get() and newInstance() each build
 * a new object with its own empty schema slot. Code that must see a schema stored earlier has to
 * keep the same instance rather than calling get() again.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ImageSearchResultLoggingConfigurationImpl_Factory implements Factory<ImageSearchResultLoggingConfigurationImpl> {
  @Override
  public ImageSearchResultLoggingConfigurationImpl get() {
    return newInstance();
  }

  public static ImageSearchResultLoggingConfigurationImpl newInstance() {
    return new ImageSearchResultLoggingConfigurationImpl();
  }

  private static final class InstanceHolder {
    static final ImageSearchResultLoggingConfigurationImpl_Factory INSTANCE = new ImageSearchResultLoggingConfigurationImpl_Factory();
  }
}
