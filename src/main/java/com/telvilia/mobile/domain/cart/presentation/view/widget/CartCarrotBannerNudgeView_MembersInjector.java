/*
 * Fills the four injected fields of a CartCarrotBannerNudgeView. injectMembers asks each Provider
 * for a value and hands it to the matching static setter. Each setter writes one package-visible
 * field on the view. The static setters can also be called one at a time with a value obtained
 * elsewhere.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCase;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartCarrotBannerNudgeView_MembersInjector implements MembersInjector<CartCarrotBannerNudgeView> {
  /**
   * Supplies the presenter; each injectMembers call reads get() from this and the three providers
   * below.
   */
  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<CartLoggerHelper> cartLoggerHelperProvider;

  private Provider<SaveWowCardIssuanceExposeTimeUseCase> saveWowCardIssuanceExposeTimeUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public void injectMembers(CartCarrotBannerNudgeView instance) {
    // Assignments run in this order: presenter, logger helper, use case, device user; each setter
    // touches only its own field, so no step depends on another.
    injectExposurePresenter(instance, exposurePresenterProvider.get());
    injectCartLoggerHelper(instance, cartLoggerHelperProvider.get());
    injectSaveWowCardIssuanceExposeTimeUseCase(instance, saveWowCardIssuanceExposeTimeUseCaseProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
  }

  /**
   * Writes the view's field directly, so the field must be visible from this package.
   */
  public static void injectCartLoggerHelper(CartCarrotBannerNudgeView instance,
      CartLoggerHelper cartLoggerHelper) {
    instance.cartLoggerHelper = cartLoggerHelper;
  }

  public static void injectDeviceUser(CartCarrotBannerNudgeView instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectExposurePresenter(CartCarrotBannerNudgeView instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }

  public static void injectSaveWowCardIssuanceExposeTimeUseCase(CartCarrotBannerNudgeView instance,
      SaveWowCardIssuanceExposeTimeUseCase saveWowCardIssuanceExposeTimeUseCase) {
    instance.saveWowCardIssuanceExposeTimeUseCase = saveWowCardIssuanceExposeTimeUseCase;
  }
}
