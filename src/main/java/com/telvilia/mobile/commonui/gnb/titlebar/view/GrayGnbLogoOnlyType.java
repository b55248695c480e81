/*
 * Logo-only bar on the white title-bar root layout, which onPreInit switches in, whose reset hides
 * the delimiter line and paints a gray background.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.design.R;

public class GrayGnbLogoOnlyType extends BaseTitleBar {
    public GrayGnbLogoOnlyType(Context context) {
        super(context, TitleBarStyle.GRAY_GNB_LOGO_ONLY);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        getDelimiterLine().setVisibility(View.GONE);
        // R here is com.telvilia.mobile.design.R, so this color comes from there, while commonui
        // ids and layouts are written fully qualified.
        getLayoutBase().setBackgroundResource(R.color.gray_line_bg_01);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center, com.telvilia.mobile.commonui.R.layout.titlebar_center_logo);
    }

    @Override
    protected void onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.common_view_titlebar_white;
    }
 }
