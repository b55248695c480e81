/*
 * Hosts the price calendar web page: the inherited activity asks createFragment for its content,
 * and this supplies a TravelPriceCalendarWebPageFragment built from the given params, which may be
 * null.
 */
package com.telvilia.mobile.domain.travel.web.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelPriceCalendarWebPageActivity extends Hilt_TravelPriceCalendarWebPageActivity {

    @Override
    protected WebViewFragmentMVP createFragment(@Nullable final Bundle params) {
        return TravelPriceCalendarWebPageFragment.newInstance(params);
    }
}
