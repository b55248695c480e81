/*
 * Builds the launch intent for the review lounge deep link: create seeds the base remote intent
 * builder with that link's URI, and configureIntent adds nothing, so the target gets only what the
 * base builder sets.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

@SuppressWarnings("unused")
public class ReviewLoungeMvpRemoteIntentBuilder {

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_LOUNGE_MVP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(Intent intent) {
            //NOOP
        }
    }

}
