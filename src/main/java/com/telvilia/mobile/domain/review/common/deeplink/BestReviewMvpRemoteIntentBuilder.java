/*
 * Provides a builder whose base argument is the path of ReviewIntentLinkInfo.BEST_REVIEW_MVP. The
 * private constructor makes newBuilder the only way to get one, and the builder's override of c
 * adds nothing to the Intent.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class BestReviewMvpRemoteIntentBuilder {
    private BestReviewMvpRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.BEST_REVIEW_MVP.getPath());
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
