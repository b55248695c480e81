/*
 * Shows the reviewer ranking list by placing ReviewerRankFragment under a back title bar. It also
 * offers an IntentBuilder that opens this screen without adding any extras.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewerRankFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ReviewerRankActivity extends Hilt_ReviewerRankActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            showFragmentWithBackTitle(ReviewerRankFragment.createFragment(), getString(R.string.raking_label));
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        @Override
        protected Class getTargetClass() {
            return ReviewerRankActivity.class;
        }

        @Override
        protected void configureIntent(Intent intent) {
        }
    }
}
