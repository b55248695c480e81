/*
 * Hosts the reviewable-product list by copying the orderId, productId and vendorItemId extras from
 * the launching Intent into a Bundle and showing one of two list fragments under the
 * reviewable_product back title.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;

public final class ReviewableProductListMvpActivity extends ReviewCommonMvpActivity {

    private void addListFragment(final Bundle args) {
        // When ReviewABTest.isReviewPageRenewalP1 is true, the V2 fragment built through its
        // Companion is shown; otherwise this package's Java fragment is shown. Both get the same
        // arguments.
        if (ReviewABTest.isReviewPageRenewalP1()) {
            showFragmentWithBackTitle(ReviewableProductListMvpFragmentV2.Companion.newInstance(args), getString(R.string.reviewable_product));
        } else {
            showFragmentWithBackTitle(ReviewableProductListMvpFragment.newInstance(args), getString(R.string.reviewable_product));
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // An absent extra reads as null and is stored as a null value.
            final String orderId = getIntent().getStringExtra("orderId");
            final String productId = getIntent().getStringExtra("productId");
            final String vendorItemId = getIntent().getStringExtra("vendorItemId");

            final Bundle args = new Bundle();
            args.putString("orderId", orderId);
            args.putString("productId", productId);
            args.putString("vendorItemId", vendorItemId);

            addListFragment(args);
        } else {
            // With no Intent there are no arguments, so the activity closes.
            finish();
        }
    }
}
