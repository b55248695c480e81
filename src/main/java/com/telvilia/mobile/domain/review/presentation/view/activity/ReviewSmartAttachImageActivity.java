/*
 * Hosts the smart-attach image screen: after the base setup it picks a title bar and status bar
 * style from the app theme, hides the tab menu, copies three intent extras into a Bundle and shows
 * ReviewSmartAttachImageFragment with them. Back presses go to the shown fragment as an event
 * instead of closing the activity directly.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewSmartAttachImageFragment;
import com.telvilia.mobile.platform.rds.theme.Theme;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewSmartAttachImageActivity extends Hilt_ReviewSmartAttachImageActivity {

    /**
     * Set by Hilt during super.onCreate, so it is non-null by the time onCreate reads it.
     */
    @Inject
    ApplicationThemeProvider themeProvider;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so the activity closes only if the fragment
        // reacts to BACK_PRESSED; if the current fragment is not a TitleBarFragment.Callback, the
        // back key does nothing.
        final Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) currentFragment).onReceiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (themeProvider.getTheme() == Theme.RLUX) {
            setTitleBar(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, getString(R.string.smart_attach)));
            NewGnbUtils.setStatusBarWithTheme(this, WidgetUtil.getColorCompat(getResources(), R.color.rds_bluegray_1000), StatusBarTheme.LIGHT);
        } else {
            setTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.smart_attach)));
            NewGnbUtils.setWhiteStatusBar(this);

        }
        tabMenu.setVisibility(View.GONE);
        Bundle arguments = new Bundle();

        if (getIntent() != null) {
            arguments.putParcelableArrayList("template", getIntent().getParcelableArrayListExtra("template"));
            // When the caller leaves out restImageCount the fragment receives 10; an explicit 0 is
            // passed through as 0.
            arguments.putInt("restImageCount", getIntent().getIntExtra("restImageCount", 10));
            arguments.putSerializable("disclaimer", getIntent().getSerializableExtra("disclaimer"));
        }

        showFragment(ReviewSmartAttachImageFragment.newInstance(arguments));
    }
}
