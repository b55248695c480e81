/*
 * Title bar for the back-GNB fresh-logo style with a text button, built on the common white title
 * bar layout, with the fresh logo in the center slot and the text button in the right slot.
 * Background color changes are passed on to both inserted containers.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class BackGnbFreshLogoWithTextButtonType extends BaseTitleBar {


    public BackGnbFreshLogoWithTextButtonType(Context context) {
        super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_TEXT_BUTTON);
    }

    @Override
    public void inflateTitleBarViews() {
        inflateInto(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
        inflateInto(R.id.layout_right, com.telvilia.mobile.domain.plp.R.layout.titlebar_right_text_button);
    }

    @Override
    protected void initLayoutResource() {
        layoutResId = R.layout.common_view_titlebar_white;
    }

    /**
     * Paints the logo and button containers with the bar's color; each is skipped separately while
     * its view is not found.
     */
    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);

        View logoContainer = findViewById(R.id.logo_container);
        View buttonContainer = findViewById(com.telvilia.mobile.domain.plp.R.id.button_container);
        if (logoContainer != null) {
            logoContainer.setBackgroundColor(backgroundColor);
        }
        if (buttonContainer != null) {
            buttonContainer.setBackgroundColor(backgroundColor);
        }
    }
}
