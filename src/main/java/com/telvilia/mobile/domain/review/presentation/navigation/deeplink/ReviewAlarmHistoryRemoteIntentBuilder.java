/*
 * Builds the intent for the review alarm history deep link. It puts no extras and always registers
 * a ContributionIntentProvider with false, since the builder has no contribution field or setter.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewAlarmHistoryRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_ALARM_HISTORY.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(false));
        }
    }
}
