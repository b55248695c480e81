/*
 * Dagger factory for ProductSummaryFeedbackDataSourceImpl: get obtains the network client from its
 * provider on each call and passes it to newInstance, which returns a new data source; newInstance
 * can also be called directly with a client.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSummaryFeedbackDataSourceImpl_Factory implements Factory<ProductSummaryFeedbackDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ProductSummaryFeedbackDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static ProductSummaryFeedbackDataSourceImpl newInstance(CoupangNetwork network) {
    return new ProductSummaryFeedbackDataSourceImpl(network);
  }
}
