/*
 * Bar whose single center slot holds one layout with a title and a close icon, given a gray
 * background after each base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.rds.elements.R;

// 좌측에 타이틀이 존재하고 우측에 닫기 버튼이 있는 타이틀 바
public class LeftTitleWithCloseBarType extends BaseTitleBar {
    public LeftTitleWithCloseBarType(Context context) {
        super(context, TitleBarStyle.LEFT_TITLE_WITH_CLOSE_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Set after super, so it replaces the background left by the base reset; the imported R is
        // com.telvilia.mobile.rds.elements.R, hence the qualified commonui ids below.
        getLayoutBase().setBackgroundColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.rds.elements.R.color.rds_gray_100));
    }

    @Override
    public void initSubclassViews() {
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center,
                com.telvilia.mobile.commonui.R.layout.titlebar_left_title_right_close_icon);
    }
}
