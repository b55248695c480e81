/*
 * Fills a video list activity's fields from three providers. The intent validator and one
 * font-scale provider go in through the common activity injector, then a second font-scale
 * provider fills the activity's own field. Each provider is read during injectMembers, so an
 * activity gets whatever the providers return at that moment.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SdpVideoListActivity_MembersInjector implements MembersInjector<SdpVideoListActivity> {
    private Provider<FontScaleInfoProvider> commonFontScaleProvider;
    private Provider<FontScaleInfoProvider> fontScaleProvider;
    private Provider<IntentValidator> intentValidatorProvider;

    /**
     * Assigns the field directly, so the field must stay visible from this package.
     */
    public static void injectFontScaleInfo(SdpVideoListActivity sdpVideoListActivity, FontScaleInfoProvider fontScaleInfoProvider) {
        sdpVideoListActivity.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    public void injectMembers(SdpVideoListActivity sdpVideoListActivity) {
        CommonActivity_MembersInjector.injectIntentValidator(sdpVideoListActivity, this.intentValidatorProvider.get());
        CommonActivity_MembersInjector.injectFontScaleInfoProvider(sdpVideoListActivity, this.commonFontScaleProvider.get());
        injectFontScaleInfo(sdpVideoListActivity, this.fontScaleProvider.get());
    }
}
