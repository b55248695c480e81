/*
 * Dagger Factory that builds ProductUnitLoggingConfigurationImpl from a SearchResultModel.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductUnitLoggingConfigurationImpl_Factory implements Factory<ProductUnitLoggingConfigurationImpl> {
  private Provider<SearchResultModel> modelProvider;

  @Override
  public ProductUnitLoggingConfigurationImpl get() {
    // The model is fetched from its provider on every get(). Each call returns a new configuration
    // that wraps whichever model instance the provider yields at that moment.
    return newInstance(modelProvider.get());
  }

  public static ProductUnitLoggingConfigurationImpl newInstance(SearchResultModel model) {
    return new ProductUnitLoggingConfigurationImpl(model);
  }
}
