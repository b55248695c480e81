/*
 * Back, centered title and titlebar_right_search_alarm bar for BACK_ALARM_BAR_TYPE (code 21),
 * keeping the base title styling.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterAlarmBarType extends BaseTitleBar {

    public BackCenterAlarmBarType(Context context) {
        super(context, TitleBarStyle.BACK_ALARM_BAR_TYPE);
    }

    /**
     * Only forwards to the base resetTitleStyle, so the behaviour is identical to not overriding
     * it.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    protected void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_alarm);
    }

}
