/*
 * Deprecated back, title and search bar. It inflates titlebar_right_search on the right but passes
 * BACK_ALARM_BAR_TYPE to the base class.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

@Deprecated
public class BackCenterSearchDarkBarType extends BaseTitleBar {

    public BackCenterSearchDarkBarType(Context context) {
        super(context, TitleBarStyle.BACK_ALARM_BAR_TYPE);
    }

    /**
     * Only forwards to the base resetTitleStyle, adding no styling of its own.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    protected void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search);
    }

}
