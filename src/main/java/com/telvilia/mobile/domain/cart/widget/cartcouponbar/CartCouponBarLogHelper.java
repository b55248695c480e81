/*
 * Lists the logging hooks for the coupon sheet's impressions, clicks, best-offer selection and
 * dismissal; CartCouponBar gives CartCouponBarLogHelperImpl to the presenter as the
 * implementation.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;

public interface CartCouponBarLogHelper {

    void logImpression();

    void logCouponImpression(CartCouponModel model);

    void logProductClick(CouponProductItemVO product, String referrer);

    void logClick(String landingUrl);

    void logSelection(boolean isBestSelected);

    void logDismiss();

    void logCouponClick(CartCouponModel model);

}
