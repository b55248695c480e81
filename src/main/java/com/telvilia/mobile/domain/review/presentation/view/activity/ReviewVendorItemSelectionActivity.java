/*
 * Shows the vendor-item selection step of review writing. With an intent present it styles the
 * title bar and status bar by app theme, copies six navigation extras into a Bundle and shows
 * ReviewVendorItemSelectionFragment; with no intent the activity finishes without showing
 * anything.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewVendorItemSelectionFragment;
import com.telvilia.mobile.platform.rds.theme.Theme;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewVendorItemSelectionActivity extends Hilt_ReviewVendorItemSelectionActivity {

    @Inject ApplicationThemeProvider themeProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = new Bundle();
        // The title bar styling sits inside this check, so the finishing path never sets a title
        // bar.
        if(getIntent() != null){

            // The RLUX theme uses the default status bar; every other theme gets the white one.
            if (themeProvider.getTheme() == Theme.RLUX) {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_TITLE, getString(R.string.review_vendor_item_selection_review_write)));
                NewGnbUtils.setDefaultStatusBar(this);
            } else {
                setTitleBar(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.review_vendor_item_selection_review_write)));
                NewGnbUtils.setWhiteStatusBar(this);
            }

            // 네비게이션 정보
            arguments.putParcelableArrayList("reviewWritableProductList", getIntent().getParcelableArrayListExtra("reviewWritableProductList"));
            // Absent extras are stored as null under their keys, so the fragment can receive a
            // null productId, page, sdpVisitKey, vendorItemId or orderId.
            arguments.putString("productId", getIntent().getStringExtra("productId"));
            arguments.putString("page", getIntent().getStringExtra("page"));
            arguments.putString("sdpVisitKey", getIntent().getStringExtra("sdpVisitKey"));
            arguments.putString("vendorItemId", getIntent().getStringExtra("vendorItemId"));
            arguments.putString("orderId", getIntent().getStringExtra("orderId"));

            showFragment(ReviewVendorItemSelectionFragment.newInstance(arguments));
        }else {
            // Reached only when getIntent returns null; the activity closes with no fragment
            // shown.
            finish();
        }
    }
}
