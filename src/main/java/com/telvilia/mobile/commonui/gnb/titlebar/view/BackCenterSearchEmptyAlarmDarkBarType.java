/*
 * Deprecated bar with back, title and empty-alarm layouts, registered as BACK_ALARM_EMPTY_BAR_TYPE
 * like BackCenterEmptyAlarmBarType. Unlike that class, it also makes the review search button
 * visible on reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

@Deprecated
public class BackCenterSearchEmptyAlarmDarkBarType extends BaseTitleBar {

    public BackCenterSearchEmptyAlarmDarkBarType(Context context) {
        super(context, TitleBarStyle.BACK_ALARM_EMPTY_BAR_TYPE);
    }

    /**
     * Runs the base reset first, then shows the review search button. It skips that step when
     * getReviewSearchBtn returns null.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        if (getReviewSearchBtn() != null) {
            getReviewSearchBtn().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_empty_alarm);
    }

}
