/*
 * Builds a white bar with back, title and directory slots, and pads the title 16 dp on the left
 * after each base style reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WhiteGnbTitleDirectoryType extends BaseTitleBar {
    public WhiteGnbTitleDirectoryType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_TITLE_DIRECTORY);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Padding runs only when a title view exists; 16 is converted with Dp.convertToPixels and
        // only the left edge is set, with top, right and bottom cleared to 0.
        if (getTextMainTitle() != null) {
            getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_directory);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
