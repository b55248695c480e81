/*
 * Dagger factory for ReviewableProductListRemoteDataSourceImpl. It has five dependencies: a
 * network client, the QueryParams type nested in ReviewableProductListRemoteDataSource, the
 * general ReviewUrlProvider, the device user and the validation interceptor. get() resolves each
 * provider and hands the values to newInstance, which calls the constructor in the same order.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get() returns a new instance. The ReviewApiValidator qualifier
 * applies to one of the injected dependencies, and the graph must provide that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewableProductListRemoteDataSourceImpl_Factory implements Factory<ReviewableProductListRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  // QueryParams is injected as its own binding, so the graph must be able to provide it, just like
  // the network client and the user.
  private final Provider<ReviewableProductListRemoteDataSource.QueryParams> paramsProvider;

  private final Provider<ReviewUrlProvider> urlProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewableProductListRemoteDataSourceImpl_Factory(
      Provider<CoupangNetwork> networkProvider,
      Provider<ReviewableProductListRemoteDataSource.QueryParams> paramsProvider,
      Provider<ReviewUrlProvider> urlProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.paramsProvider = paramsProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ReviewableProductListRemoteDataSourceImpl get() {
    // All five providers are resolved on every call. The arguments must stay in constructor order:
    // network, params, URL provider, user, interceptor.
    return newInstance(networkProvider.get(), paramsProvider.get(), urlProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  // Static constructor path for callers holding ready instances. Despite their names,
  // paramsProvider, userProvider and interceptorProvider receive objects, not providers.
  public static ReviewableProductListRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ReviewableProductListRemoteDataSource.QueryParams paramsProvider, ReviewUrlProvider urlProvider,
      DeviceUser userProvider, EcommerceAbnormalApiValidationInterceptor interceptorProvider) {
    return new ReviewableProductListRemoteDataSourceImpl(network, paramsProvider, urlProvider, userProvider, interceptorProvider);
  }
}
