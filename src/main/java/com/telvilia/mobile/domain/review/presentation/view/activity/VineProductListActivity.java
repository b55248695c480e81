/*
 * Shows a product list screen under a white back title bar and gives VineProductListFragment the
 * bundle held in the intent's "bundle" extra. A public method starts the review activity through
 * its intent builder.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.VineProductListFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class VineProductListActivity extends Hilt_VineProductListActivity {

    public final void openMyCoupangReview() {
        MyCoupangReviewActivity.newIntentBuilder().start(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleBar(TitleBarFragment.create(
                TitleBarStyle.WHITE_GNB_RDS_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA, getString(R.string.coupang_explorer)));
        NewGnbUtils.setWhiteStatusBar(this);
        VineProductListFragment.Companion companion = VineProductListFragment.Companion;
        Intent intent = getIntent();
        // createInstance receives null when there is no intent or no "bundle" extra.
        showFragment(companion.createInstance(intent != null ? intent.getBundleExtra("bundle") : null));
    }
}
