/*
 * Dagger factory for ReviewGalleryRemoteDataSourceImpl. It holds providers for the review URL
 * provider, network client, device user and an API validation interceptor, and resolves all four
 * on each get() call. newInstance then calls the constructor in that order. The qualifier metadata
 * marks a ReviewApiValidator-qualified dependency.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class ReviewGalleryRemoteDataSourceImpl_Factory implements Factory<ReviewGalleryRemoteDataSourceImpl> {
  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewGalleryRemoteDataSourceImpl_Factory(Provider<ReviewUrlProvider> urlProvider,
      Provider<CoupangNetwork> networkProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Every provider is asked again per call, so instance sharing is decided by the providers'
   * scoping rather than here.
   */
  @Override
  public ReviewGalleryRemoteDataSourceImpl get() {
    return newInstance(urlProvider.get(), networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Static construction path that skips the providers; the argument order must match the
   * constructor's.
   */
  public static ReviewGalleryRemoteDataSourceImpl newInstance(ReviewUrlProvider urlProvider,
      CoupangNetwork network, DeviceUser user,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewGalleryRemoteDataSourceImpl(urlProvider, network, user, interceptor);
  }
}
