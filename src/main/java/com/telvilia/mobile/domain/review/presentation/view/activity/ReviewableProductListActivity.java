/*
 * Opens the list of products that can be reviewed. On a first creation it copies eight string
 * extras one to one into a fragment Bundle and shows ReviewableProductListFragment with a back
 * title; without an intent it finishes.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewableProductListFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ReviewableProductListActivity extends Hilt_ReviewableProductListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // When the activity is recreated from saved state no new fragment is built, so this
            // method shows one only on the first launch.
            if (savedInstanceState == null) {
                // An absent extra reads as null and is stored as null under the same key, so the
                // fragment sees every key present.
                String orderId = getIntent().getStringExtra("orderId");
                String productId = getIntent().getStringExtra("productId");
                String vendorItemId = getIntent().getStringExtra("vendorItemId");
                String items = getIntent().getStringExtra("items");
                String closeBehavior = getIntent().getStringExtra("closeBehavior");
                String writeReviewFrom = getIntent().getStringExtra("writeReviewFrom");
                String pageName = getIntent().getStringExtra("pageName");
                String entryPoint = getIntent().getStringExtra("entryPoint");

                Bundle fragmentArguments = new Bundle();
                fragmentArguments.putString("orderId", orderId);
                fragmentArguments.putString("productId", productId);
                fragmentArguments.putString("vendorItemId", vendorItemId);
                fragmentArguments.putString("items", items);
                fragmentArguments.putString("closeBehavior", closeBehavior);
                fragmentArguments.putString("writeReviewFrom", writeReviewFrom);
                fragmentArguments.putString("pageName", pageName);
                fragmentArguments.putString("entryPoint", entryPoint);

                ReviewableProductListFragment fragment = ReviewableProductListFragment.Companion.newInstance(fragmentArguments);
                showFragmentWithBackTitle(fragment, getString(R.string.reviewable_product));
            }
        } else {
            // Reached only when getIntent returns null; no fragment is shown.
            finish();
        }
    }
}
