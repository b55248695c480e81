/*
 * Builds the launch intent for the reviewer ranking deep link: create seeds the base builder with
 * that URI, and configureIntent adds no extras of its own.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

@SuppressWarnings("unused")
public class ReviewerRankMvpRemoteIntentBuilder {
    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWER_RANK_MVP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // NOOP
        }
    }

}
