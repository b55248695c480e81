/*
 * Provides a builder for the review alarm history path from ReviewIntentLinkInfo. Its override of
 * c adds no extras and only hands r a ContributionIntentProvider created with false each time it
 * runs.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewAlarmHistoryRemoteIntentBuilder {
    private ReviewAlarmHistoryRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_ALARM_HISTORY.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            r(new ContributionIntentProvider(false));
        }
    }
}
