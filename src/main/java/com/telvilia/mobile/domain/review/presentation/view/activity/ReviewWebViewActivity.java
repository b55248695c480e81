/*
 * Hosts a review web view. The title and theme both come from the launching intent's extras: RLUX
 * gets a centered title with a close button, and any other theme gets a white back-title bar. The
 * whole extras Bundle is passed unchanged as ReviewWebViewFragment's arguments.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewWebViewFragment;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.IntentUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewWebViewActivity extends Hilt_ReviewWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // The theme is read from the extras, not from an injected theme provider, so the caller
        // chooses the style.
        Theme theme = (Theme) IntentUtilKt.getSerializableFromBundle(data, "theme");
        // With no extras, no title bar or status bar is set, but the fragment is still shown, with
        // null arguments.
        if (data != null) {
            if (theme == Theme.RLUX) {
                TitleBarFragment titleBarFragment = TitleBarFragment.create(TitleBarStyle.RLUX_CENTER_TITLE_WITH_CLOSE, data.getString("title"));
                setTitleBar(titleBarFragment);
                NewGnbUtils.setDefaultStatusBar(this);
            } else {
                TitleBarFragment titleBarFragment = TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, data.getString("title"));
                setTitleBar(titleBarFragment);
                NewGnbUtils.setWhiteStatusBar(this);
            }
        }

        Fragment fragment = new ReviewWebViewFragment();
        fragment.setArguments(data);

        showFragment(fragment);

        // Starts any postponed enter transition once the fragment has been handed over.
        ActivityCompat.startPostponedEnterTransition(this);
    }

}
