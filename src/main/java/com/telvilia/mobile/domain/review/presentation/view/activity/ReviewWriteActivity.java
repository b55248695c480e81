/*
 * Sets up the review write and edit screen. onCreate works out a write mode from the intent, takes
 * the title text and title bar style from that mode and the app theme, and then shows
 * ReviewWriteFragment. The mode only affects this activity's title bar, status bar and tab menu;
 * the fragment gets no arguments here. Back presses go to the current fragment as an event, with
 * MultiFragmentEventListener checked before TitleBarFragment.Callback.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewWriteMode;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewWriteFragment;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewWriteModeMarker;
import com.telvilia.mobile.platform.rds.theme.Theme;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 리뷰 쓰기 / 수정 Activity
 */

@AndroidEntryPoint
public class ReviewWriteActivity extends Hilt_ReviewWriteActivity implements ReviewWriteModeMarker {

    @Inject
    ApplicationThemeProvider themeProvider;

    /**
     * Returns MODE_NEW when there is no intent or no writeMode extra, and turns MODE_MODIFY into
     * MODE_NEW when the boolean entry-source extra is true; for example, writeMode MODE_MODIFY
     * with that flag false stays MODE_MODIFY.
     */
    private ReviewWriteMode resolveWriteMode(Intent intent) {
        if (intent == null) {
            return ReviewWriteMode.MODE_NEW;
        }

        // 마이쿠팡에서 진입했는데 MODE_MODIFY 가 넘어오는 케이스는 새 리뷰로 처리
        boolean isFromMyCoupang = intent.getBooleanExtra("isFromMyCoupang", false);
        ReviewWriteMode writeMode = (ReviewWriteMode) getIntent().getSerializableExtra("writeMode");
        if (isFromMyCoupang && ReviewWriteMode.MODE_MODIFY.equals(writeMode)) {
            return ReviewWriteMode.MODE_NEW;
        }

        return writeMode != null ? writeMode : ReviewWriteMode.MODE_NEW;
    }

    /**
     * Any mode other than MODE_NEW, including null, gets the modify title.
     */
    private String getTitleForMode(ReviewWriteMode writeMode) {
        final String translatedString;
        if (ReviewWriteMode.MODE_NEW.equals(writeMode)) {
            translatedString = getString(R.string.review_write_title);
        } else {
            translatedString = getString(R.string.review_modify_title);
        }
        return translatedString;
    }

    /**
     * Only a mode other than MODE_NEW changes the bar's action: RLUX swaps the plain back bar for
     * one with delete, and the white theme swaps cancel for delete. Every branch hides the tab
     * menu.
     */
    private void applyTitleBar(ReviewWriteMode writeMode) {
        String title = getTitleForMode(writeMode);

        if (themeProvider.getTheme() == Theme.RLUX) {
            if (ReviewWriteMode.MODE_NEW.equals(writeMode)) {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, title));
            } else {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_CENTER_TITLE_WITH_DELETE, title));
            }
            NewGnbUtils.setStatusBarWithTheme(this, ContextCompat.getColor(this, R.color.rds_bluegray_1000), StatusBarTheme.LIGHT);
            tabMenu.setVisibility(View.GONE);
        } else {
            if (ReviewWriteMode.MODE_NEW.equals(writeMode)) {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_TITLE_CANCEL, title));
                NewGnbUtils.setWhiteStatusBar(this);
                tabMenu.setVisibility(View.GONE);
            } else {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_TITLE_DELETE, title));
                NewGnbUtils.setWhiteStatusBar(this);
                tabMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // MultiFragmentEventListener is checked first, so a fragment that implements both
        // interfaces gets only receiveEvent. super.onBackPressed is never called, so if the
        // fragment implements neither, the back key has no effect.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener) currentFragment).receiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        } else if (currentFragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) currentFragment).onReceiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that themeProvider, read inside applyTitleBar, has already
        // been injected by Hilt.
        applyTitleBar(resolveWriteMode(getIntent()));

        showFragment(new ReviewWriteFragment());
    }
}
