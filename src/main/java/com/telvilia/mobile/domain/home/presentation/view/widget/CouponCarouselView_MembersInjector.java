/*
 * Fills the exposurePresenter field of a CouponCarouselView with one instance taken from its
 * Provider when injectMembers runs.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CouponCarouselView_MembersInjector
    implements MembersInjector<CouponCarouselView> {
  private Provider<ExposurePresenter> exposurePresenterProvider;

  @Override
  public void injectMembers(CouponCarouselView instance) {
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  /**
   * Writes the field directly, which requires exposurePresenter to be non-private in
   * CouponCarouselView, in this package.
   */
  public static void injectExposurePresenter(CouponCarouselView instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
