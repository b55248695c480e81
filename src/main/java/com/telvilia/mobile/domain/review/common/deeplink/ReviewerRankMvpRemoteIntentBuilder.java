/*
 * Builds the intent for the reviewer rank MVP deep link. The factory passes that link's path to a
 * builder that adds no extras.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class ReviewerRankMvpRemoteIntentBuilder {

    private ReviewerRankMvpRemoteIntentBuilder() {
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWER_RANK_MVP.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        IntentBuilder(@NonNull String deepLink) {
            super(deepLink);
        }

        /**
         * Left empty on purpose, because the deep link path alone picks the destination and no
         * arguments are needed.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {

        }
    }
}
