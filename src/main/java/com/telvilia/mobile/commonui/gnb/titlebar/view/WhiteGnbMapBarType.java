/*
 * Builds a white back-and-title bar for the map style and, after each base reset, colors the map
 * title, subtitle and shop title texts black.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbMapBarType extends BaseTitleBar {

    public WhiteGnbMapBarType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_MAP_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Each text view is checked on its own, so a missing one is skipped without affecting the
        // others; the color is resolved through ContextCompat from that view's own context, which
        // works across API levels.
        if (textMapTitle != null) {
            textMapTitle.setTextColor(ContextCompat.getColor(textMapTitle.getContext(), R.color.black_000000));
        }
        if (textMapSubTitle != null) {
            textMapSubTitle.setTextColor(ContextCompat.getColor(textMapSubTitle.getContext(), R.color.black_000000));
        }
        if (textMapShopTitle != null) {
            textMapShopTitle.setTextColor(ContextCompat.getColor(textMapShopTitle.getContext(), R.color.black_000000));
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
