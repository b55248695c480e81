/*
 * Creates WrittenReviewDataSourceImpl for Dagger from five providers: the written-review intent
 * data, the network client, a review URL shared preference, the device user and a validation
 * interceptor. get() resolves all five left to right and passes them to newInstance, which calls
 * the constructor, so each call builds a new data source. The qualifier metadata names the
 * ReviewApiValidator qualifier used by one of these bindings.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class WrittenReviewDataSourceImpl_Factory implements Factory<WrittenReviewDataSourceImpl> {
  private final Provider<WrittenReviewIntentData> intentDataProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ReviewUrlSharedPref> prefProvider;

  private final Provider<DeviceUser> userProvider;

  /**
   * Resolved last in get(), after the user, matching the last constructor parameter.
   */
  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public WrittenReviewDataSourceImpl_Factory(
      Provider<WrittenReviewIntentData> intentDataProvider,
      Provider<CoupangNetwork> networkProvider, Provider<ReviewUrlSharedPref> prefProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.intentDataProvider = intentDataProvider;
    this.networkProvider = networkProvider;
    this.prefProvider = prefProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public WrittenReviewDataSourceImpl get() {
    return newInstance(intentDataProvider.get(), networkProvider.get(), prefProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Static construction path whose five parameters must match the data source constructor in type
   * and order. All five types differ, so a mismatch fails to compile rather than silently swapping
   * dependencies.
   */
  public static WrittenReviewDataSourceImpl newInstance(WrittenReviewIntentData intentData,
      CoupangNetwork network, ReviewUrlSharedPref pref, DeviceUser user,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new WrittenReviewDataSourceImpl(intentData, network, pref, user, interceptor);
  }
}
