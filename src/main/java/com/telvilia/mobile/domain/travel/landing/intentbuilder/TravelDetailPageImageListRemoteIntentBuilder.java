/*
 * Builds the intent for the travel detail image list screen through the
 * TRAVEL_DETAIL_PAGE_IMAGE_LIST deep link. The one image list source given to the chained setter
 * is put into a bundle by TravelBundleWrapper, and that bundle is merged into the intent's extras
 * when configureIntent runs.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;

/**
 * 상세 이미지 목록/상세화면
 */
public class TravelDetailPageImageListRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE_IMAGE_LIST.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelDetailPageImageListSource imageListSource;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // The source is read at build time, not when it is set, and it goes through
            // setSerializable even if it was never set.
            intent.putExtras(TravelBundleWrapper.create().setSerializable(imageListSource).getBundle());
        }

        public IntentBuilder setImageListSource(TravelDetailPageImageListSource imageListSource) {
            this.imageListSource = imageListSource;
            return this;
        }
    }
}
