/*
 * Fills a LoginBannerView's exposurePresenter field. injectMembers takes a value from the provider
 * on each call and hands it to the static setter, which writes the field directly.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginBannerView_MembersInjector implements MembersInjector<LoginBannerView> {
  private final Provider<ExposurePresenter> exposurePresenterProvider;

  public LoginBannerView_MembersInjector(Provider<ExposurePresenter> exposurePresenterProvider) {
    this.exposurePresenterProvider = exposurePresenterProvider;
  }

  @Override
  public void injectMembers(LoginBannerView instance) {
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  public static void injectExposurePresenter(LoginBannerView instance,
      ExposurePresenter exposurePresenter) {
    // A direct field write, so the field must not be private in LoginBannerView.
    instance.exposurePresenter = exposurePresenter;
  }
}
