/*
 * Shows ReviewLoungeFragment under the review lounge title.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewLoungeFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ReviewLoungeActivity extends Hilt_ReviewLoungeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would show two.
        if(null == savedInstanceState)
            showContentWithTitle(ReviewLoungeFragment.newInstance(), getString(R.string.review_lounge));
    }
}
