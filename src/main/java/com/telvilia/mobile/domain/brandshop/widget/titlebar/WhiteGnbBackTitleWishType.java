/*
 * A white title bar with a back button, a plain title and a brand wish button on the right,
 * exposed through TitleBarWishListener.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;

public class WhiteGnbBackTitleWishType extends BaseTitleBar implements TitleBarWishListener {
    private BrandShopWishButtonView wishButton;

    public WhiteGnbBackTitleWishType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH);
    }

    @Override
    public BrandShopWishButtonView getWishButton() {
        return wishButton;
    }

    @Override
    protected void onPreInit() {
        // Selects the white common title bar layout, the same one WhiteGnbBackBrandTooltipWishType
        // uses.
        layoutResId = R.layout.common_view_titlebar_white;
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_titlebar_right_wish_white);
        // Stays null until initSubclassViews has inflated the right slot, so getWishButton returns
        // null before then.
        wishButton = findViewById(com.telvilia.mobile.domain.brandshop.R.id.button_brand_wish);
    }
}
