/*
 * Title bar for BACK_BUTTON_BAR_TYPE (code 2). It inflates the flat back button into layout_left
 * and the title into layout_center, and inflates nothing into layout_right here.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackButtonBarType extends BaseTitleBar {

    public BackButtonBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_BAR_TYPE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
    }

}
