/*
 * Builds the intent for the travel detail image detail screen through the
 * TRAVEL_DETAIL_PAGE_IMAGE_DETAIL deep link. configureIntent wraps the image detail source in a
 * bundle with TravelBundleWrapper and merges that bundle into the extras. Two optional setters
 * attach shared-element scene transitions through activity options. The image view is tagged
 * "image" and the text view "description", and the target layout must use the same transition
 * names for the animation to match.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;

/**
 * 상세 이미지 목록 상세화면
 */
public class TravelDetailPageImageDetailRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE_IMAGE_DETAIL.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelDetailPageImageDetailSource imageDetailSource;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtras(TravelBundleWrapper.create().setSerializable(imageDetailSource).getBundle());
        }

        public IntentBuilder setSharedElements(Activity activity, View imageView, View textView) {
            // Both views are required: if either one is null, no options are set and the screen
            // opens without a shared transition.
            if (imageView != null && textView != null) {
                activityOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        Pair.create(imageView, "image"),
                        Pair.create(textView, "description")).toBundle());
            }
            return this;
        }

        public IntentBuilder setSharedImage(Activity activity, View imageView) {
            if (imageView != null) {
                // This uses the same "image" name as setSharedElements, so the target screen
                // matches the view whichever setter was used; a null view leaves the options
                // untouched.
                activityOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "image").toBundle());
            }
            return this;
        }

        public IntentBuilder setImageDetailSource(TravelDetailPageImageDetailSource imageDetailSource) {
            this.imageDetailSource = imageDetailSource;
            return this;
        }
    }
}
