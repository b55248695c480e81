/*
 * Lets callers get the brand wish button from any title bar variant.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;

public interface TitleBarWishListener {
    BrandShopWishButtonView getWishButton();
}
