/*
 * Supplies CouponBarViewModelFactory objects: get() takes one CrashlyticsWrapper, one
 * GetAllCouponUseCase and one GetCouponInfoUseCase from its three providers and passes them to
 * newInstance, which calls the constructor. The ScopeMetadata annotation records the
 * FragmentScoped scope. get() itself builds a new factory on every call.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels.factory;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCase;
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class CouponBarViewModelFactory_Factory implements Factory<CouponBarViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<GetAllCouponUseCase> getAllCouponUseCaseProvider;

  private Provider<GetCouponInfoUseCase> getCouponInfoUseCaseProvider;

  @Override
  public CouponBarViewModelFactory get() {
    return newInstance(crashlyticsWrapperProvider.get(), getAllCouponUseCaseProvider.get(), getCouponInfoUseCaseProvider.get());
  }

  /**
   * Static so callers that already hold the three dependencies can build the factory without going
   * through the providers.
   */
  public static CouponBarViewModelFactory newInstance(CrashlyticsWrapper crashlyticsWrapper,
      GetAllCouponUseCase getAllCouponUseCase, GetCouponInfoUseCase getCouponInfoUseCase) {
    return new CouponBarViewModelFactory(crashlyticsWrapper, getAllCouponUseCase, getCouponInfoUseCase);
  }
}
