/*
 * Sets the one injected field, exposurePresenter, of a CartCloseableFlexBoxRowView. injectMembers
 * takes a value from the provider and hands it to the static setter, which writes the field
 * directly, so the field must be visible from this package.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartCloseableFlexBoxRowView_MembersInjector implements MembersInjector<CartCloseableFlexBoxRowView> {
  private Provider<ExposurePresenter> exposurePresenterProvider;

  @Override
  public void injectMembers(CartCloseableFlexBoxRowView instance) {
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  // Plain assignment with no null check, and it can be called without an injector instance.
  public static void injectExposurePresenter(CartCloseableFlexBoxRowView instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
