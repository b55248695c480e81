/*
 * Back, centered title and flat cart bar for BACK_BUTTON_CENTER_TITLE_CART_BAR_TYPE (code 15). It
 * keeps the base class's title styling, because resetTitleStyle only forwards to super.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleCartBarType extends BaseTitleBar {

    public BackCenterTitleCartBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_CART_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
    }
}
