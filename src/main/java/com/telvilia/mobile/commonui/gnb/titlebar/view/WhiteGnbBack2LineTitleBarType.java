/*
 * White title bar with a back button and a two-line title, using the white root layout set in
 * onPreInit; its reset replaces the base reset with its own text styling.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBack2LineTitleBarType extends BaseTitleBar {

    public WhiteGnbBack2LineTitleBarType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_2LINE_TITLE_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        // Does not call super.resetTitleStyle; updateTitleStyle(true) runs first, so the gravity
        // and sizes below are applied after it.
        updateTitleStyle(true);
        if (layoutTitle != null) {
            layoutTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        if (textMainTitle != null) {
            // Gives a 14sp bold main line over a 12sp sub line; a null typeface with BOLD selects
            // the default font in bold.
            textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textMainTitle.setTypeface(null, Typeface.BOLD);
        }
        if (textSubTitle != null) {
            textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_2line_title);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
