/*
 * Hosts the review write fragment in new or modify mode. onCreate resolves the mode from intent
 * extras, sets a title bar whose style and text follow that mode, and then swaps in
 * ReviewWriteFragment. Back presses are handed to the fragment instead of closing the activity
 * directly.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewWriteMode;
import com.telvilia.mobile.domain.review.fragment.ReviewWriteFragment;
import com.telvilia.mobile.domain.review.widget.ReviewWriteModeMarker;

/**
 * 리뷰 작성
 */
public class ReviewWriteActivity extends ReviewMaterialActivity implements ReviewWriteModeMarker {

    /**
     * Never calls super, so the fragment decides whether to close. MultiFragmentEventListener
     * takes precedence when a fragment implements both interfaces, and a fragment with neither
     * interface ignores back.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener)fragment).onMultiFragmentEvent(MultiFragmentEvent.BACK_PRESSED, null);
        } else if (fragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) fragment).onTitleBarEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReviewWriteMode writeMode = resolveWriteMode(getIntent());
        setupTitleBar(writeMode);

        // The fragment is created without arguments here.
        replaceContentFragment(new ReviewWriteFragment());
    }

    // Modify mode coming from My Coupang falls back to the new-review mode
    private ReviewWriteMode resolveWriteMode(Intent intent) {
        ReviewWriteMode mode = ReviewWriteMode.MODE_NEW;
        if (intent != null) {
            boolean isFromMyCoupang = intent.getBooleanExtra("isFromMyCoupang", false);
            ReviewWriteMode modeFromIntent = (ReviewWriteMode) getIntent().getSerializableExtra("writeMode");
            // The intent mode wins unless it is null, or it is MODE_MODIFY while the boolean extra
            // is true. For example, flag true with MODE_MODIFY yields MODE_NEW, and flag false
            // with MODE_MODIFY yields MODE_MODIFY.
            if ((!isFromMyCoupang || !ReviewWriteMode.MODE_MODIFY.equals(modeFromIntent)) && (modeFromIntent != null)) {
                mode = modeFromIntent;
            }
        }
        return mode;
    }

    private void setupTitleBar(ReviewWriteMode writeMode) {

        String titleText = getTitleText(writeMode);

        // Only MODE_NEW gets the cancel-style bar; every other mode gets the delete-style bar.
        // Both branches hide the tab menu bound by super.onCreate.
        if (ReviewWriteMode.MODE_NEW.equals(writeMode)) {
            setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_CANCEL, titleText));
            NewGnbUtils.applyLightStatusBar(this);
            tabMenu.setVisibility(View.GONE);
        } else {
            setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_DELETE, titleText));
            NewGnbUtils.applyLightStatusBar(this);
            tabMenu.setVisibility(View.GONE);
        }
    }

    private String getTitleText(ReviewWriteMode writeMode) {
        String titleText;
        // Uses the same split as setupTitleBar: MODE_NEW gets the write title, and any other mode
        // gets the modify title.
        if (ReviewWriteMode.MODE_NEW.equals(writeMode)) {
            titleText = getString(R.string.review_write_title);
        } else {
            titleText = getString(R.string.review_modify_title);
        }
        return titleText;
    }
}
