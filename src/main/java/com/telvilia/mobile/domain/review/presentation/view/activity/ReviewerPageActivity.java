/*
 * Hosts the reviewer profile screen. onCreate reads a theme and the member and review ids from the
 * launching intent, shows a title bar with a default title, and passes the ids to
 * ReviewerPageFragment in a Bundle. The fragment reports back through the Callback interface, and
 * onProfileUpdated then rebuilds the title bar using the reviewer's display name. Both paths go
 * through applyTitleBar, so theme must be set before the first title bar is built.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewerPageFragment;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.IntentUtilKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewerPageActivity extends Hilt_ReviewerPageActivity implements ReviewerPageFragment.Callback {

    /**
     * Set in onCreate before any title bar is built; only the RLUX value changes which title bar
     * style is used.
     */
    Theme theme = null;

    /**
     * The RLUX theme takes priority and pairs its title bar with an rds_bluegray_1000 status bar
     * in StatusBarTheme.LIGHT. Otherwise isProfileRenewal picks the extended-touch-area style, and
     * the plain back-title style is the fallback; both non-RLUX branches set a white status bar.
     */
    private void applyTitleBar(String title, boolean isProfileRenewal) {
        if (theme == Theme.RLUX) {
            showTitleBar(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, title));
            NewGnbUtils.setStatusBarWithTheme(this, ContextCompat.getColor(this, R.color.rds_bluegray_1000), StatusBarTheme.LIGHT);
        } else if (isProfileRenewal) {
            showTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_RDS_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA, title));
            NewGnbUtils.setWhiteStatusBar(this);
        } else {
            showTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, title));
            NewGnbUtils.setWhiteStatusBar(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the applyTitleBar call below, because the title bar style depends on
        // theme.
        theme = (Theme) IntentUtilKt.getSerializableCompat(getIntent(), "theme");

        // The renewal flag is not known until the profile loads, so the first bar uses the default
        // title and the non-renewal style; onProfileUpdated replaces it later.
        applyTitleBar(getString(R.string.review_reviewer_default_title), false);

        final Bundle bundle = new Bundle();
        // memberId is passed whether or not the flag below is on, and it goes in as null if the
        // intent lacks that extra.
        bundle.putString("memberId", getIntent().getStringExtra("memberId"));

        // Only when this flag is on does the fragment receive the review, item, ranking and
        // my-review arguments.
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // Each id is boxed and left null when its extra is absent, so the bundle only gets
            // keys the caller actually sent and a missing id stays distinct from a real 0.
            final Long reviewId = getIntent().hasExtra("reviewId") ? getIntent().getLongExtra("reviewId", 0L) : null;
            final Long vendorItemId = getIntent().hasExtra("vendorItemId") ? getIntent().getLongExtra("vendorItemId", 0L) : null;
            final Long rankingId = getIntent().hasExtra("rankingId") ? getIntent().getLongExtra("rankingId", 0L) : null;
            final Long rankingScore = getIntent().hasExtra("rankingScore") ? getIntent().getLongExtra("rankingScore", 0L) : null;

            if (reviewId != null) {
                bundle.putLong("reviewId", reviewId);
            }
            if (vendorItemId != null) {
                bundle.putLong("vendorItemId", vendorItemId);
            }
            if (rankingId != null) {
                bundle.putLong("rankingId", rankingId);
            }
            if (rankingScore != null) {
                bundle.putLong("rankingScore", rankingScore);
            }
            // Defaults to false when the caller did not set it.
            bundle.putBoolean("isMyReview", getIntent().getBooleanExtra("isMyReview", false));
        }

        showFragment(ReviewerPageFragment.newInstance(bundle));
    }

    @Override
    public void onProfileUpdated(ReviewerProfileVO reviewerProfileVO) {
        // An empty display name gives the common fallback title, while a non-empty name is
        // formatted into review_reviewer_title_new. The profile's renewal flag picks the style
        // unless the theme is RLUX.
        applyTitleBar(StringUtil.isEmpty(reviewerProfileVO.getDisplayName()) ?
                getString(com.telvilia.mobile.commonui.R.string.title_mycoupang_review) :
                String.format(getString(R.string.review_reviewer_title_new), reviewerProfileVO.getDisplayName()), reviewerProfileVO.isProfileRenewal());
    }
}
