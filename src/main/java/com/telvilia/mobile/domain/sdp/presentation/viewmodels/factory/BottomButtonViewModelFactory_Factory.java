/*
 * Supplies BottomButtonViewModelFactory through Dagger's Factory interface from six injected
 * dependencies: three wish use cases, the device user, ad shared preferences and the advertising
 * A/B test.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.sdp.domain.CheckWishUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetWishAdsBottomSheetUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetWishFPSUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomButtonViewModelFactory_Factory implements Factory<BottomButtonViewModelFactory> {
  private Provider<CheckWishUseCase> checkWishUseCaseProvider;

  private Provider<GetWishFPSUseCase> getWishFPSUseCaseProvider;

  private Provider<GetWishAdsBottomSheetUseCase> getWishAdsBottomSheetUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<AdSharedPref> adSharedPrefProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  @Override
  public BottomButtonViewModelFactory get() {
    // Each call reads every provider once, left to right, and passes the results straight to
    // newInstance. Whether later calls get back the same instances depends on how each provider is
    // scoped.
    return newInstance(checkWishUseCaseProvider.get(), getWishFPSUseCaseProvider.get(), getWishAdsBottomSheetUseCaseProvider.get(), deviceUserProvider.get(), adSharedPrefProvider.get(), advertisingABTestProvider.get());
  }

  /**
   * Builds the factory from already-resolved dependencies, without providers. Its parameter order
   * mirrors both get and the constructor, so a new dependency must go into all three places at the
   * same position.
   */
  public static BottomButtonViewModelFactory newInstance(CheckWishUseCase checkWishUseCase,
      GetWishFPSUseCase getWishFPSUseCase, GetWishAdsBottomSheetUseCase getWishAdsBottomSheetUseCase,
      DeviceUser deviceUser, AdSharedPref adSharedPref, AdvertisingABTest advertisingABTest) {
    return new BottomButtonViewModelFactory(checkWishUseCase, getWishFPSUseCase, getWishAdsBottomSheetUseCase, deviceUser, adSharedPref, advertisingABTest);
  }
}
