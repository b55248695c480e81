/*
 * Hosts ReviewerRankMvpFragment under a back-button title taken from the raking_label string
 * resource. Its IntentBuilder targets this activity and puts no extras on the intent, so the
 * screen is opened without any input data.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

public final class ReviewerRankMvpActivity extends ReviewCommonMvpActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentWithBackTitle(ReviewerRankMvpFragment.newInstance(), getString(R.string.raking_label));
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        @Override
        protected Class<?> getTargetClass() {
            return ReviewerRankMvpActivity.class;
        }

        @Override
        protected void putExtras(@NonNull final Intent intent) {
        }
    }
}
