/*
 * Builds a white bar with a back control and a centered title, using its own center-white
 * container layout, and hides the close text after each style reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackCenterTitleType extends BaseTitleBar {
    public WhiteGnbBackCenterTitleType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_CENTER_TITLE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // The close text may be null here and is then skipped; INVISIBLE rather than GONE keeps
        // its share of the layout width.
        if (buttonCloseText != null) {
            buttonCloseText.setVisibility(View.INVISIBLE);
        }
        // Called last, after the base reset and the close-text change, so it is the final
        // adjustment applied to the title.
        centerTitle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_center_white;
    }
}
