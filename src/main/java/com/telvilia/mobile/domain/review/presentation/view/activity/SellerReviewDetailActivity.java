/*
 * Shows a seller's review detail. onCreate reads the vendor and vendor item ids from the launching
 * intent, wraps them in IntentSellerReviewData, and places SellerReviewDetailFragment in the
 * layout_fragment container of this activity's own layout. Activity results are passed down to
 * whatever fragment sits in that same container.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData;
import com.telvilia.mobile.domain.review.presentation.view.fragment.SellerReviewDetailFragment;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Pair;
import kotlin.TuplesKt;

@AndroidEntryPoint
public final class SellerReviewDetailActivity extends Hilt_SellerReviewDetailActivity {

    /**
     * Supplies the layout holding the layout_fragment container that both onCreate and
     * onActivityResult look up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seller_review_detail;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager has already restored the
        // fragment in the container.
        if (savedInstanceState == null) {
            String vendorId;
            Intent intent = getIntent();
            // A missing intent or a missing extra becomes an empty string, so the data object gets
            // non-null ids for both values.
            if (intent == null || (vendorId = intent.getStringExtra("vendorId")) == null) {
                vendorId = "";
            }
            String vendorItemId;
            Intent intent2 = getIntent();
            if (intent2 == null || (vendorItemId = intent2.getStringExtra("vendorItemId")) == null) {
                vendorItemId = "";
            }
            IntentSellerReviewData sellerDetailIntentData = new IntentSellerReviewData(vendorId, vendorItemId);
            // The data travels in the fragment's arguments under the key
            // sellerDetailIntentDataKey.
            SellerReviewDetailFragment fragment = SellerReviewDetailFragment.Companion.newInstance(BundleKt.bundleOf(
                    new Pair[]{TuplesKt.to("sellerDetailIntentDataKey", sellerDetailIntentData)}));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment currently in the container; nothing is forwarded if
        // the container is empty.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if (fragmentById != null) {
            fragmentById.onActivityResult(requestCode, resultCode, data);
        }
    }
}
