/*
 * Title bar variant with the logo layout in the center slot and a text-button layout on the right.
 * It extends setBackgroundColor so both inner containers follow the bar color.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class BackGnbFreshLogoWithTextButtonType extends BaseTitleBar {

    public BackGnbFreshLogoWithTextButtonType(Context context) {
        super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_TEXT_BUTTON);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.plp.R.layout.titlebar_right_text_button);
    }

    /**
     * The containers are looked up on every call and skipped when absent. A layout that lacks
     * either id therefore colors only the bar and whichever container exists.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        final View logoContainer = findViewById(R.id.logo_container);
        final View buttonContainer = findViewById(com.telvilia.mobile.domain.plp.R.id.button_container);
        if (logoContainer != null) {
            logoContainer.setBackgroundColor(color);
        }
        if (buttonContainer != null) {
            buttonContainer.setBackgroundColor(color);
        }
    }

    @Override
    protected void onPreInit() {
        super.layoutResId = R.layout.common_view_titlebar_white;
    }
}
