/*
 * Dagger factory that builds ProductReviewListFilterInfoRemoteDataSourceImpl from four dependency
 * providers. get() resolves each provider when it is called. It then passes the results to
 * newInstance, which calls the implementation's constructor with the arguments in the same order.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, so each get() builds a new instance. The
 * qualifier metadata records that some constructor dependency carries the ReviewApiValidator
 * qualifier, so the interceptor binding must exist under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductReviewListFilterInfoRemoteDataSourceImpl_Factory implements Factory<ProductReviewListFilterInfoRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ProductReviewListUrlProvider> urlProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ProductReviewListFilterInfoRemoteDataSourceImpl_Factory(
      Provider<CoupangNetwork> networkProvider, Provider<ProductReviewListUrlProvider> urlProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ProductReviewListFilterInfoRemoteDataSourceImpl get() {
    // The providers are read left to right on every call, and this factory caches nothing. If a
    // provider creates objects, two get() calls produce two data sources with separately resolved
    // dependencies.
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  // Static entry point for callers that already hold the dependencies. Despite their names, the
  // userProvider and interceptorProvider parameters take resolved instances, not providers.
  public static ProductReviewListFilterInfoRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ProductReviewListUrlProvider urlProvider, DeviceUser userProvider,
      EcommerceAbnormalApiValidationInterceptor interceptorProvider) {
    return new ProductReviewListFilterInfoRemoteDataSourceImpl(network, urlProvider, userProvider, interceptorProvider);
  }
}
