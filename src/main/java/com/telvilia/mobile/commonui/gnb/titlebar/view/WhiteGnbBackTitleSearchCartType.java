/*
 * Builds a white bar with back, title and the search-home-cart right layout, and makes the search
 * button visible on every style reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackTitleSearchCartType extends BaseTitleBar {
    public WhiteGnbBackTitleSearchCartType(Context context) {
        // Passes BACK_TITLE_CART_BAR_TYPE, not a WHITE_GNB constant, as its style.
        super(context, TitleBarStyle.BACK_TITLE_CART_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        // The search button is shown before the base reset runs, so any change the base reset
        // makes to it takes effect last; the null check skips this when no search button exists.
        if(buttonSearch!=null) {
            buttonSearch.setVisibility(View.VISIBLE);
        }
        super.resetTitleStyle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_search_home_cart);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
