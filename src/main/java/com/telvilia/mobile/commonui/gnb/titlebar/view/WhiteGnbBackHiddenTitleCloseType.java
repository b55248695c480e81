/*
 * Builds a white bar with back, title and close slots, but every style reset removes the back
 * button and insets the title by 16 dp, so the title is offset from the edge without it.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WhiteGnbBackHiddenTitleCloseType extends BaseTitleBar {
    public WhiteGnbBackHiddenTitleCloseType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BTN_HIDDEN_INIT_TITLE_CLOSE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        if (getTextMainTitle() != null) {
            // setPadding takes pixels, so 16 goes through Dp.convertToPixels first; top, right and
            // bottom are set to 0, replacing any padding the layout gave them.
            getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
        }
        if (getButtonBack() != null) {
            // GONE, not INVISIBLE, so the back button takes no space even though its layout was
            // inflated into the left slot.
            getButtonBack().setVisibility(View.GONE);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_close);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
