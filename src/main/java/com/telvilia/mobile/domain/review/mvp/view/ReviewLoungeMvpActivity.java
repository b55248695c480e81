/*
 * Screen that only shows a new ReviewLoungeMvpFragment under a back title using the lounge string;
 * layout and fragment handling come from ReviewCommonMvpActivity.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;

public final class ReviewLoungeMvpActivity extends ReviewCommonMvpActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentWithBackTitle(ReviewLoungeMvpFragment.newInstance(), getString(R.string.review_lounge));
    }
}
