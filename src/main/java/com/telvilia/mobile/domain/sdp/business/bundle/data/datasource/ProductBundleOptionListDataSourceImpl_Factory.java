/*
 * Builds ProductBundleOptionListDataSourceImpl instances for Dagger. get takes the network client
 * from its provider and passes it to the data source's constructor, so each call yields a new data
 * source bound to that client.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBundleOptionListDataSourceImpl_Factory implements Factory<ProductBundleOptionListDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ProductBundleOptionListDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Static entry point for building the data source from a client already in hand.
   */
  public static ProductBundleOptionListDataSourceImpl newInstance(CoupangNetwork network) {
    return new ProductBundleOptionListDataSourceImpl(network);
  }
}
