/*
 * Builds a white bar with back and title slots only, using the fontscale variants of both the
 * outer container and the title layout.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackTitleFontScaleType extends BaseTitleBar {
    public WhiteGnbBackTitleFontScaleType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_FONT_SCALE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title_fontscale);
    }

    @Override
    protected void onPreInit() {
        // The container also switches to its fontscale variant instead of the plain white
        // container most bars here use.
        layoutResId = R.layout.common_view_titlebar_white_fontscale;
    }
}
