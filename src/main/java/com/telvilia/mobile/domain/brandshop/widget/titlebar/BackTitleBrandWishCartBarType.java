/*
 * A title bar that fills its left, center and right slots with a back button, a title and a
 * wish-and-cart group. It then hands the wish button from the right group out through
 * TitleBarWishListener.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;

public class BackTitleBrandWishCartBarType extends BaseTitleBar implements TitleBarWishListener {

    private BrandShopWishButtonView wishButton;

    public BackTitleBrandWishCartBarType(Context context) {
        super(context, TitleBarStyle.BACK_TITLE_BRAND_WISH_CART_BAR_TYPE);
    }

    @Override
    public BrandShopWishButtonView getWishButton() {
        return wishButton;
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left,R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center,R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_titlebar_right_wish_cart_flat);
        // Looked up only after the right layout is inflated, so getWishButton returns null until
        // initSubclassViews has run.
        wishButton = findViewById(com.telvilia.mobile.domain.brandshop.R.id.button_brand_wish);
    }
}
