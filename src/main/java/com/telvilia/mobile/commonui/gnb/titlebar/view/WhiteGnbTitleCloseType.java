/*
 * Builds a white bar with title and close slots and no back slot, padding the title 16 dp from the
 * left after each base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WhiteGnbTitleCloseType extends BaseTitleBar {
    public WhiteGnbTitleCloseType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_TITLE_CLOSE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Padding is given in pixels via Dp.convertToPixels; the zeros clear any top, right or
        // bottom padding the title had from its layout.
        if (getTextMainTitle() != null) {
            getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_close);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }

}
