/*
 * Dagger factory for ReviewerProfileDataSourceImpl. It combines four providers: the network
 * client, device user, review URL shared preferences and an API validation interceptor. This is
 * the only factory here that takes both shared preferences and an interceptor. get() resolves all
 * four per call and passes them to newInstance in constructor order. The qualifier metadata notes
 * the ReviewApiValidator qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class ReviewerProfileDataSourceImpl_Factory implements Factory<ReviewerProfileDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<ReviewUrlSharedPref> sharedPrefProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewerProfileDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider, Provider<ReviewUrlSharedPref> sharedPrefProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * All providers are asked on each call, so a fresh instance results unless the binding is scoped
   * elsewhere.
   */
  @Override
  public ReviewerProfileDataSourceImpl get() {
    return newInstance(networkProvider.get(), userProvider.get(), sharedPrefProvider.get(), interceptorProvider.get());
  }

  /**
   * Direct construction from held dependencies; keep this order (network, user, shared
   * preferences, interceptor) matched to the constructor.
   */
  public static ReviewerProfileDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser user, ReviewUrlSharedPref sharedPref,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewerProfileDataSourceImpl(network, user, sharedPref, interceptor);
  }
}
