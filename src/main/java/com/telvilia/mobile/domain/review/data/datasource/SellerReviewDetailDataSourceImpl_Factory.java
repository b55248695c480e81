/*
 * Builds SellerReviewDetailDataSourceImpl for Dagger. The factory holds one Provider per
 * constructor dependency. Each get() pulls a URL provider, the network client, a JSON parser and a
 * validation interceptor, in that order, then hands them to newInstance, which calls the
 * constructor. Nothing is cached, so every get() yields a new data source.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.extractor.SellerReviewJsonParser;
import com.telvilia.mobile.domain.review.util.url.SellerReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class SellerReviewDetailDataSourceImpl_Factory implements Factory<SellerReviewDetailDataSourceImpl> {
  /**
   * Each Provider field is set once in the constructor and read on every get(). A null provider
   * here fails only when get() runs.
   */
  private final Provider<SellerReviewUrlProvider> urlProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<SellerReviewJsonParser> parserProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public SellerReviewDetailDataSourceImpl_Factory(Provider<SellerReviewUrlProvider> urlProvider,
      Provider<CoupangNetwork> networkProvider, Provider<SellerReviewJsonParser> parserProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public SellerReviewDetailDataSourceImpl get() {
    // Java evaluates the four get() calls left to right, so the dependencies are resolved in
    // constructor order before the object is built.
    return newInstance(urlProvider.get(), networkProvider.get(), parserProvider.get(), interceptorProvider.get());
  }

  /**
   * This static entry point skips the providers. Its parameter order mirrors the data source
   * constructor, so a change to that constructor needs the same change here and in get().
   */
  public static SellerReviewDetailDataSourceImpl newInstance(SellerReviewUrlProvider urlProvider,
      CoupangNetwork network, SellerReviewJsonParser parser,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new SellerReviewDetailDataSourceImpl(urlProvider, network, parser, interceptor);
  }
}
