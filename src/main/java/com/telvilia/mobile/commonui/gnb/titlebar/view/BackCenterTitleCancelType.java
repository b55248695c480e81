/*
 * Back, centered title and flat cancel bar for BACK_BUTTON_CENTER_TITLE_CANCEL (code 29). Title
 * styling comes entirely from the base class, since resetTitleStyle only calls super.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleCancelType extends BaseTitleBar {

    public BackCenterTitleCancelType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_CANCEL);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cancel_flat);
    }
}
