/*
 * Title bar for BACK_BUTTON_LEFT_TITLE_CLOSE_BUTTON (code 34). It fills all three slots: the flat
 * back button on the left, the title in the center and titlebar_right_cancel_image_button on the
 * right.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackButtonLeftTitleCloseButtonType extends BaseTitleBar {
    public BackButtonLeftTitleCloseButtonType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_LEFT_TITLE_CLOSE_BUTTON);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cancel_image_button);
    }
}
