/*
 * Builds a white bar with back, title and the search-home-cart right layout, showing both the
 * search and home buttons on every style reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackTitleSearchHomeCartType extends BaseTitleBar {
    public WhiteGnbBackTitleSearchHomeCartType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_HOME_CART);
    }

    @Override
    protected void resetTitleStyle() {
        // Both fields are used without null checks, so this needs the search and home buttons
        // present when reset runs or it throws NullPointerException; they are set before the base
        // reset, which therefore acts last.
        buttonSearch.setVisibility(View.VISIBLE);
        buttonHome.setVisibility(View.VISIBLE);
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
