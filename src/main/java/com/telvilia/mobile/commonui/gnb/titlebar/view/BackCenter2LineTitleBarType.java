/*
 * Two-line center title bar with a back button on the left and a close layout on the right, whose
 * close text is hidden while the title is centered.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenter2LineTitleBarType extends BaseTitleBar {

    public BackCenter2LineTitleBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_2LINE_TITLE_BAR_TYPE);
    }

    /**
     * Sets a 15sp main title and a 12sp sub title after updateTitleStyle(true). It hides the close
     * text with INVISIBLE, which keeps its space in the layout, unlike GONE. centerTitle runs
     * last, after the sizes are final.
     */
    @Override
    protected void resetTitleStyle() {
        super.updateTitleStyle(true);
        textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        buttonCloseText.setVisibility(View.INVISIBLE);
        centerTitle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_2line_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
    }
}
