/*
 * Opens the detail screen for one review. buildIntentDetailBundle reads the product, review,
 * seller review, invoker and market extras, and passes the three IDs through resolveStringExtra.
 * It wraps them in an IntentDetailData stored under REVIEW_DETAIL_INTENT, and that Bundle goes to
 * ReviewDetailFragment on first creation.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewDetailFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ReviewDetailActivity extends Hilt_ReviewDetailActivity {

    private Bundle buildIntentDetailBundle() {
        Intent intent = getIntent();
        // Without an Intent, ReviewDetailFragment.newInstance receives null instead of a Bundle.
        if (intent == null) return null;
        String productId = resolveStringExtra(intent.getStringExtra("productId"), intent.getExtras(), "productId");
        String reviewId = resolveStringExtra(intent.getStringExtra("reviewId"), intent.getExtras(), "reviewId");
        String sellerReviewId = resolveStringExtra(intent.getStringExtra("sellerReviewId"), intent.getExtras(), "sellerReviewId");
        String invoker = intent.getStringExtra("invoker");
        String market = intent.getStringExtra("market");
        // invoker falls back to an empty string, while market may stay null.
        IntentDetailData intentDetailData = new IntentDetailData(productId, reviewId, sellerReviewId,
                invoker != null ? invoker : "",
                market);
        Bundle args = new Bundle();
        args.putParcelable("REVIEW_DETAIL_INTENT", intentDetailData);
        return args;
    }

    /**
     * Prefers the raw extras Bundle. A missing Bundle or key gives stringExtra, or an empty string
     * if that is null. A String value is returned as is, and any other type gives an empty string.
     * For example, productId stored as "P1" yields "P1", while a Long stored under that key yields
     * "".
     */
    private String resolveStringExtra(String stringExtra, Bundle bundle, String key) {
        if (bundle == null || bundle.get(key) == null) {
            return stringExtra != null ? stringExtra : "";
        }
        return bundle.get(key) instanceof String ? (String) bundle.get(key) : "";
    }

    /**
     * If fragment_container holds no TitleBarFragment.Callback, back does nothing, since super is
     * not called.
     */
    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) fragment).onReceiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showFragmentWithBackTitle(
                    ReviewDetailFragment.newInstance(buildIntentDetailBundle()),
                    getString(R.string.review_detail_title_new));
        }
    }
}
