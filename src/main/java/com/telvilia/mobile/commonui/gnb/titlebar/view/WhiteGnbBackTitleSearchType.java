/*
 * Builds a white bar with back and title slots and the new search layout on the right, keeping the
 * base reset unchanged.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackTitleSearchType extends BaseTitleBar {
    public WhiteGnbBackTitleSearchType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        // Uses titlebar_right_search_new, without the white_ prefix the other slots carry, and
        // unlike the search-category bar it never hides or animates the search button.
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_new);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
