/*
 * Dagger factory for ReviewLoungeRemoteDataSourceImpl. It needs only a network client and an API
 * validation interceptor, and does not take a URL provider or device user. get() resolves both
 * providers per call and passes them to newInstance. The qualifier metadata notes the
 * ReviewApiValidator qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class ReviewLoungeRemoteDataSourceImpl_Factory implements Factory<ReviewLoungeRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewLoungeRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Both providers are resolved on every call, so nothing is shared unless their bindings are
   * scoped.
   */
  @Override
  public ReviewLoungeRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), interceptorProvider.get());
  }

  /**
   * Construction path for callers that already hold both dependencies; the order matches the
   * constructor.
   */
  public static ReviewLoungeRemoteDataSourceImpl newInstance(CoupangNetwork network,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewLoungeRemoteDataSourceImpl(network, interceptor);
  }
}
