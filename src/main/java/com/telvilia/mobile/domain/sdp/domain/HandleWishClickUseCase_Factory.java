/*
 * Dagger factory for HandleWishClickUseCase, a concrete class built from two other use cases, the
 * device user and the ad shared preferences. get() resolves the four providers in field order and
 * passes the results to newInstance. It keeps no instance between calls.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandleWishClickUseCase_Factory implements Factory<HandleWishClickUseCase> {
  private Provider<CheckWishUseCase> checkWishUseCaseProvider;

  private Provider<GetWishAdsBottomSheetUseCase> getWishAdsBottomSheetUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<AdSharedPref> adSharedPrefProvider;

  @Override
  public HandleWishClickUseCase get() {
    // The providers are resolved left to right, so any side effects of the check-wish provider
    // happen before those of the others.
    return newInstance(checkWishUseCaseProvider.get(), getWishAdsBottomSheetUseCaseProvider.get(), deviceUserProvider.get(), adSharedPrefProvider.get());
  }

  /**
   * The parameter order matches the HandleWishClickUseCase constructor. All four types differ, so
   * an order mistake fails to compile.
   */
  public static HandleWishClickUseCase newInstance(CheckWishUseCase checkWishUseCase,
      GetWishAdsBottomSheetUseCase getWishAdsBottomSheetUseCase, DeviceUser deviceUser,
      AdSharedPref adSharedPref) {
    return new HandleWishClickUseCase(checkWishUseCase, getWishAdsBottomSheetUseCase, deviceUser, adSharedPref);
  }
}
