/*
 * Builds the navigation intent for the best-review screen from the BEST_REVIEW_MVP deep link;
 * newBuilder is the only entry point, and this builder puts no extras of its own.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class BestReviewMvpRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.BEST_REVIEW_MVP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
        }
    }
}
