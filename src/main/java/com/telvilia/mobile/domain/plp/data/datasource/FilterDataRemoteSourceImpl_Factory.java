/*
 * Dagger factory for the filter remote source implementation, which needs three collaborators: a
 * product filter extractor, a network client and a link parser.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterExtractor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDataRemoteSourceImpl_Factory implements Factory<FilterDataRemoteSourceImpl> {
  private Provider<ProductFilterExtractor> extractorProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<LinkParser> parserProvider;

  @Override
  public FilterDataRemoteSourceImpl get() {
    // Each provider is asked once per get() call, in constructor order (extractor, network,
    // parser), and newInstance always calls the constructor, so every call builds a new instance
    // from whatever those providers return.
    return newInstance(extractorProvider.get(), networkProvider.get(), parserProvider.get());
  }

  public static FilterDataRemoteSourceImpl newInstance(ProductFilterExtractor extractor,
      CoupangNetwork network, LinkParser parser) {
    return new FilterDataRemoteSourceImpl(extractor, network, parser);
  }
}
