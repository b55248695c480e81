/*
 * Activity that runs its base setup, then optionally sets the status bar colour and icon theme
 * from intent extras and turns off the opening transition.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.os.Bundle;

import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PopupWebViewTranslucentActivity extends Hilt_PopupWebViewTranslucentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String statusBarColor = getIntent().getStringExtra("status_bar_color");
        if (StringUtil.isNotEmpty(statusBarColor)) {
            // status_bar_color must parse as a decimal int, or parseInt throws; icons use LIGHT
            // only when is_status_bar_light_icon is true.
            NewGnbUtils.setStatusBarWithTheme(this, Integer.parseInt(statusBarColor),
                    getIntent().getBooleanExtra("is_status_bar_light_icon", false) ? StatusBarTheme.LIGHT : StatusBarTheme.DARK);
        }
        // Passing 0 for both resources means no enter animation.
        overridePendingTransition(0, 0);
    }
}
