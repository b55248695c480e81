/*
 * Builds a white bar holding only a title in the center slot, with no left or right slot, padded
 * 16 dp on the left after each base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WhiteGnbTitleOnlyType extends BaseTitleBar {
    public WhiteGnbTitleOnlyType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_TITLE_ONLY);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // The padding is in pixels from Dp.convertToPixels; setting all four sides clears any top,
        // right or bottom padding from the title layout.
        if (getTextMainTitle() != null) {
            getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }

}
