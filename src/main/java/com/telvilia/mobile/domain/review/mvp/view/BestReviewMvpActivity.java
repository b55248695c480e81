/*
 * Hosts the best-review list by showing BestReviewMvpFragment under a back-title bar labelled with
 * the best-review string.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;

public final class BestReviewMvpActivity extends ReviewCommonMvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentWithBackTitle(BestReviewMvpFragment.newInstance(), getString(R.string.best_review_new));
    }
}
