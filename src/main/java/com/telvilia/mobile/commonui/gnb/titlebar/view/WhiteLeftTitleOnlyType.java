/*
 * Builds a final white bar holding only a left-aligned title in the center slot, inside the
 * no-divider white container.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public final class WhiteLeftTitleOnlyType extends BaseTitleBar {

    public WhiteLeftTitleOnlyType(final Context context) {
        super(context, TitleBarStyle.WHITE_LEFT_TITLE_ONLY);
    }

    @Override
    public void initSubclassViews() {
        // The center slot gets the left-title-only layout rather than the plain white title, and
        // no padding is added since resetTitleStyle is not overridden.
        inflateStub(R.id.layout_center, R.layout.white_titlebar_left_title_only);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white_no_divider;
    }
}
