/*
 * Title bar for the back-GNB fresh-logo style with a blue button, built on the common white title
 * bar layout. inflateTitleBarViews puts the fresh logo layout in the center slot and the blue
 * button layout in the right slot.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class BackGnbFreshLogoWithBlueButtonType extends BaseTitleBar {


    public BackGnbFreshLogoWithBlueButtonType(Context context) {
        super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_BLUE_BUTTON);
    }

    @Override
    public void inflateTitleBarViews() {
        inflateInto(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
        inflateInto(R.id.layout_right, com.telvilia.mobile.domain.plp.R.layout.titlebar_right_blue_button);
    }

    @Override
    protected void initLayoutResource() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
