/*
 * Dagger members injector that sets the banner view's exposure presenter. injectMembers fetches a
 * presenter from the provider when the view is injected. The static injectExposurePresenter writes
 * it straight into the field, so that field must be reachable from this package. A repeated
 * injection replaces the earlier presenter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WowCardBenefitBannerView_MembersInjector implements MembersInjector<WowCardBenefitBannerView> {
  private final Provider<ExposurePresenter> providerExposureProvider;

  public WowCardBenefitBannerView_MembersInjector(
      Provider<ExposurePresenter> providerExposureProvider) {
    this.providerExposureProvider = providerExposureProvider;
  }

  @Override
  public void injectMembers(WowCardBenefitBannerView instance) {
    // A fresh lookup on each injection; whether views share a presenter depends on the provider's
    // binding.
    injectExposurePresenter(instance, providerExposureProvider.get());
  }

  public static void injectExposurePresenter(WowCardBenefitBannerView instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
