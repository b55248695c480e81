/*
 * Builds a white title bar with a back control on the left, a title in the center and a share
 * control on the right, filling three slots through inflateStub calls.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackCenterTitleShareBarType extends BaseTitleBar {

    public WhiteGnbBackCenterTitleShareBarType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE);
    }

    /**
     * Delegates unchanged to the base reset, so this bar keeps the default title styling.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    public void initSubclassViews() {
        // Each call pairs a slot id with the layout placed there; the center uses the white title
        // layout, not the centered title layout used by the center-title bar.
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_share);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
