/*
 * Two-line title bar for BACK_BUTTON_CENTER_2LINE_TITLE_RENTALCAR_BAR_TYPE, using the same back,
 * two-line title and close layouts as BackCenter2LineTitleBarType. Its style's code 37 is shared
 * with an earlier constant, so getTitleBarStyle(37) does not return it.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * BACK_BUTTON_CENTER_2LINE_TITLE_BAR_TYPE과 같으나 메인 타이틀을 17sp, Bold 스타일로 함
 * 중앙 정렬하지 않음
 */

public class BackCenter2LineTitleRentalCarBarType extends BaseTitleBar {

    public BackCenter2LineTitleRentalCarBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_2LINE_TITLE_RENTALCAR_BAR_TYPE);
    }

    /**
     * Follows the same steps as the plain two-line bar after updateTitleStyle(true). The close
     * text is made INVISIBLE, so its width stays reserved in the right slot.
     */
    @Override
    protected void resetTitleStyle() {
        super.updateTitleStyle(true);
        textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textMainTitle.setTypeface(null, Typeface.BOLD);
        textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        buttonCloseText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_2line_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
    }
}
