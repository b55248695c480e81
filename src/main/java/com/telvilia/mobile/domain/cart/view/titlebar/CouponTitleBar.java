/*
 * Lets cart screens set the coupon button's click handler, count badge, visibility and tooltip
 * without knowing which title bar style is in use.
 */
package com.telvilia.mobile.domain.cart.view.titlebar;

import android.view.View;

public interface CouponTitleBar {

    void setCouponClickListener(View.OnClickListener listener);

    void setCouponCount(long count);

    void setVisible(boolean hasCoupon);

    void showCouponTooltip(boolean isCouponTooltipShow, long availableCouponCount, String availableCouponTooltipText);

    void hideCouponTooltip();

}
