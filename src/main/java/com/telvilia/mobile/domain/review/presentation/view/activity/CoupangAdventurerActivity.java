/*
 * Activity that installs a white back-title bar with an extended touch area, switches to a white
 * status bar and shows its content fragment. When the intent carries a "bundle" extra, that extra
 * is handed to the fragment as its arguments.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.CoupangAdventurerFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CoupangAdventurerActivity extends Hilt_CoupangAdventurerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TitleBarFragment titleBarFragment = TitleBarFragment.create(TitleBarStyle.WHITE_GNB_RDS_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA, getString(R.string.coupang_explorer));
        setTitleBarFragment(titleBarFragment);
        NewGnbUtils.setWhiteStatusBar(this);
        Fragment fragment = new CoupangAdventurerFragment();
        // Without that extra, the fragment is shown with no arguments at all rather than with an
        // empty bundle.
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        }
        setContentFragment(fragment);
    }
}
