/*
 * Builds a white bar showing only a logo in the center slot and hides the delimiter line after
 * each base style reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbLogoOnlyType extends BaseTitleBar {
    public WhiteGnbLogoOnlyType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_LOGO_ONLY);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Unlike the title views in the other bars, getDelimiterLine() is used without a null
        // check, and GONE removes the line from the layout entirely.
        getDelimiterLine().setVisibility(View.GONE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
