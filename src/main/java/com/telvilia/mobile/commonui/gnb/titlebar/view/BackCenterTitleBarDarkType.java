/*
 * Deprecated back, title and close bar for BACK_CENTER_TITLE_DARK_THEME_TYPE (code 31). Its
 * layouts and reset steps match BackCenterTitleBarType, and only the style passed to the base
 * class differs.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

@Deprecated
public class BackCenterTitleBarDarkType extends BaseTitleBar {

    public BackCenterTitleBarDarkType(Context context) {
        super(context, TitleBarStyle.BACK_CENTER_TITLE_DARK_THEME_TYPE);
    }

    /**
     * Hides the close text with INVISIBLE after the base reset, so the right slot keeps its width.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        buttonCloseText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
    }
}
