/*
 * Title bar variant with the logo layout in the center slot and a blue-button layout on the right,
 * built on the white title bar layout that onPreInit sets.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class BackGnbFreshLogoWithBlueButtonType extends BaseTitleBar {

    public BackGnbFreshLogoWithBlueButtonType(Context context) {
        super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_BLUE_BUTTON);
    }

    /**
     * Inflates into the base class's center and right stubs. The center uses the same logo layout
     * as BackGnbFreshLogoType.
     */
    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.plp.R.layout.titlebar_right_blue_button);
    }

    @Override
    protected void onPreInit() {
        super.layoutResId = R.layout.common_view_titlebar_white;
    }
}
