/*
 * Events coming from coupon bar rows. The product adapter calls onAddToCartClick, passing the row
 * checkbox and its source key as referrer, and onProductImageClick.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.widget.CheckBox;

import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;

public interface CartCouponClickListener {

    void onLinkClick(String promotionId, String caller);
    void onAddToCartClick(CheckBox checkBox, CouponProductItemVO product, String referrer);
    void onMoreClick();
    void onProductImageClick();
    void onCouponClick(CouponItemVO couponItemVO, int sectionIdx);
}
