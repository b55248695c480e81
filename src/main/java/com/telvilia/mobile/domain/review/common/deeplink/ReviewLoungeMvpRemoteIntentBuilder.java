/*
 * Provides a builder whose base argument is the REVIEW_LOUNGE_MVP path. The private constructor
 * leaves newBuilder as the only entry, and the builder's override of c adds no extras.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class ReviewLoungeMvpRemoteIntentBuilder {
    private ReviewLoungeMvpRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_LOUNGE_MVP.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
        }
    }
}
