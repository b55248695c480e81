/*
 * Fills the one injected field of a CartCarrotRotateBannerView. injectMembers takes a presenter
 * from the provider and passes it to the static setter, which writes the view's field directly.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartCarrotRotateBannerView_MembersInjector implements MembersInjector<CartCarrotRotateBannerView> {
  private Provider<ExposurePresenter> exposurePresenterProvider;

  @Override
  public void injectMembers(CartCarrotRotateBannerView instance) {
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  public static void injectExposurePresenter(CartCarrotRotateBannerView instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
