/*
 * Activity that shows the best-review fragment under a back-title bar whose label comes from a
 * string resource.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.BestReviewFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class BestReviewActivity extends Hilt_BestReviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding one again would duplicate it.
        if (savedInstanceState == null) {
            showFragmentWithBackTitle(BestReviewFragment.newInstance(), getString(R.string.best_review_new));
        }
    }

}
