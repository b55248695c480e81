/*
 * Dagger factory for ProductReviewListRemoteDataSourceImpl. Its dependencies match those of the
 * filter-info factory: a network client, the product review URL provider, the device user and the
 * validation interceptor. get() resolves all four providers and forwards them through newInstance
 * to the constructor, in constructor order.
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
 * The binding is unscoped, so each get() returns a new data source. The qualifier metadata means
 * one injected dependency is bound under ReviewApiValidator, and the graph must supply that
 * qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductReviewListRemoteDataSourceImpl_Factory implements Factory<ProductReviewListRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ProductReviewListUrlProvider> urlProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ProductReviewListRemoteDataSourceImpl_Factory(
      Provider<CoupangNetwork> networkProvider, Provider<ProductReviewListUrlProvider> urlProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ProductReviewListRemoteDataSourceImpl get() {
    // Each provider is called again on every get(). Reordering these arguments would only compile
    // if the types still match the constructor, so keep the order aligned with newInstance.
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  // Lets callers build the implementation without providers. The parameters named userProvider and
  // interceptorProvider actually hold plain instances.
  public static ProductReviewListRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ProductReviewListUrlProvider urlProvider, DeviceUser userProvider,
      EcommerceAbnormalApiValidationInterceptor interceptorProvider) {
    return new ProductReviewListRemoteDataSourceImpl(network, urlProvider, userProvider, interceptorProvider);
  }
}
