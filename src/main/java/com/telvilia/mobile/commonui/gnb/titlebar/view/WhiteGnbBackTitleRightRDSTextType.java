/*
 * Builds a final white bar with back and title slots and a right slot holding the rds text layout,
 * with the base reset left as is.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public final class WhiteGnbBackTitleRightRDSTextType extends BaseTitleBar {

    /**
     * The context is only forwarded to the base constructor with the
     * WHITE_GNB_BACK_TITLE_RIGHT_RDS_TEXT style; the class is final, so no subclass can change its
     * slots.
     */
    public WhiteGnbBackTitleRightRDSTextType(final Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_RIGHT_RDS_TEXT);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_rds_text);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
