/*
 * Deprecated bar with back, title and search-alarm layouts. It passes BACK_ALARM_BAR_TYPE to the
 * base class, the same style BackCenterAlarmBarType uses, and in addition shows the review search
 * button.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

@Deprecated
public class BackCenterSearchAlarmDarkBarType extends BaseTitleBar {

    public BackCenterSearchAlarmDarkBarType(Context context) {
        super(context, TitleBarStyle.BACK_ALARM_BAR_TYPE);
    }

    /**
     * The visibility is set after the base reset, so within this call it is the last change to
     * that button. A null result from getReviewSearchBtn leaves it untouched.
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
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_alarm);
    }

}
