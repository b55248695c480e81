/*
 * Creates ImageSearchRepositoryImpl for Dagger from three dependencies: an image search data
 * source, a Crashlytics wrapper and a product-unit logging configuration. get() asks each provider
 * for a value and hands them to newInstance(), so every call yields a new repository. The
 * qualifier metadata records that a dependency here is tagged ImageSearchFragmentDependency.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageSearchDataSource;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.search.di.qualifier.ImageSearchFragmentDependency")
@DaggerGenerated
public final class ImageSearchRepositoryImpl_Factory implements Factory<ImageSearchRepositoryImpl> {
  private Provider<ImageSearchDataSource> sourceProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<ProductUnitLoggingConfiguration> configurationProvider;

  @Override
  public ImageSearchRepositoryImpl get() {
    // The arguments follow the constructor's order of source, wrapper and configuration, so a
    // reordering there must be mirrored here.
    return newInstance(sourceProvider.get(), wrapperProvider.get(), configurationProvider.get());
  }

  public static ImageSearchRepositoryImpl newInstance(ImageSearchDataSource source,
      CrashlyticsWrapper wrapper, ProductUnitLoggingConfiguration configuration) {
    return new ImageSearchRepositoryImpl(source, wrapper, configuration);
  }
}
