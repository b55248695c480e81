/*
 * Bar whose center slot holds one layout with a title, a text button and a close icon; reset runs
 * the base reset first, then sets a gray background.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.rds.elements.R;

// 좌측에 타이틀이 있고, 우측에 텍스트 버튼과 닫기 버튼이 있는 타이틀 바
public class LeftTitleWithRightTextAndCloseBarType extends BaseTitleBar {
    public LeftTitleWithRightTextAndCloseBarType(Context context) {
        super(context, TitleBarStyle.LEFT_TITLE_WITH_RIGHT_TEXT_CLOSE_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        getLayoutBase().setBackgroundColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.rds.elements.R.color.rds_gray_100));
    }

    @Override
    public void initSubclassViews() {
        // Qualified with the commonui package because the imported R is
        // com.telvilia.mobile.rds.elements.R, which would otherwise be used for these ids.
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center,
                com.telvilia.mobile.commonui.R.layout.titlebar_left_title_right_text_and_close_icon);
    }
}
