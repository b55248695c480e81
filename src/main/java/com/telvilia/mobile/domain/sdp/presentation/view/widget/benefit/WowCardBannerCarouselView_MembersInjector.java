/*
 * Dagger members injector that fills the exposurePresenter field of WowCardBannerCarouselView.
 * injectMembers takes one ExposurePresenter from the provider and passes it to the static helper.
 * The helper assigns the field directly, so the field must be visible from this package rather
 * than private.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WowCardBannerCarouselView_MembersInjector implements MembersInjector<com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.WowCardBannerCarouselView> {

    private Provider<ExposurePresenter> exposurePresenterProvider;

    public static void injectExposurePresenter(
            WowCardBannerCarouselView instance,
            ExposurePresenter exposurePresenter
    ) {
        instance.exposurePresenter = exposurePresenter;
    }

    @Override
    public void injectMembers(WowCardBannerCarouselView instance) {
        injectExposurePresenter(instance, exposurePresenterProvider.get());
    }
}
