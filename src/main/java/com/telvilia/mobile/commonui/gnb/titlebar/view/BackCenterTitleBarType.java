/*
 * Back, centered title and close bar for BACK_BUTTON_CENTER_TITLE_BAR_TYPE. That style's code 14
 * also belongs to CLOSE_TITLE_CART_BAR_TYPE, which is declared earlier, so resolving code 14 gives
 * the cart style, not this bar's style.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleBarType extends BaseTitleBar {

    public BackCenterTitleBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_BAR_TYPE);
    }

    /**
     * INVISIBLE rather than GONE leaves the close text's space in place after the base reset.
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
