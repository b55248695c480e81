/*
 * White title bar with a back button, a centered two-line title and a dropdown on the right, using
 * the white root layout set in onPreInit; reset styles the title itself instead of calling the
 * base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackCenter2LineDropdownTitleBarType extends BaseTitleBar {

    public WhiteGnbBackCenter2LineDropdownTitleBarType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_CENTER_2LINE_TITLE_DROPDOWN_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        // Same sizing as WhiteGnbBack2LineTitleBarType (14sp bold main line, 12sp sub line) but
        // with no left gravity; the title is centered vertically at the end instead.
        updateTitleStyle(true);
        if (textMainTitle != null) {
            textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textMainTitle.setTypeface(null, Typeface.BOLD);
        }
        if (textSubTitle != null) {
            textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // This is the last step, after the text sizes are set.
        centerTitleVertically();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_2line_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_new_gnb_dropdown);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
