/*
 * Two-line center title bar with a back button on the left and a dropdown on the right, showing
 * smaller, normal-weight title text centered vertically.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenter2LineDropdownTitleBarType extends BaseTitleBar {

    public BackCenter2LineDropdownTitleBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_2LINE_TITLE_DROPDOWN_BAR_TYPE);
    }

    /**
     * Runs updateTitleStyle(true) instead of the base resetTitleStyle, then sets both lines to
     * 12sp. The sizes are set after that call, so they replace any size it applies. A null
     * typeface with Typeface.NORMAL makes Android use the default family in normal weight.
     */
    @Override
    protected void resetTitleStyle() {
        super.updateTitleStyle(true);
        textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textMainTitle.setTypeface(null, Typeface.NORMAL);
        textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        centerTitleVertically();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_2line_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_dropdown);
    }
}
