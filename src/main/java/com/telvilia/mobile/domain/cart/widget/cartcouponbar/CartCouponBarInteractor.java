/*
 * Defines the network operations behind the coupon sheet and the single Callback that carries
 * their results back. CartCouponBarInteractorImpl implements it, and CartCouponBar hands that
 * implementation to the presenter; each operation reports through the Callback passed to it
 * instead of a return value.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.widget.CheckBox;

import com.telvilia.mobile.domain.cart.dto.CartTotalCoupon;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponChangePayloadParams;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;

public interface CartCouponBarInteractor {

    void loadCouponPage(boolean isBestOffer, boolean rebuildCartSnapshot, Callback callback);

    void applyCoupon(CouponItemVO couponItem, int position, CouponChangePayloadParams params, Callback callback);

    void selectAllCoupons(boolean addCoupons, Callback callback);

    void selectProduct(CheckBox cartAddButton, CouponProductItemVO product, boolean add, Callback callback);

    /**
     * One interface receives results for all four operations, so a receiver implements every
     * method even though each call uses only some of them.
     */
    public interface Callback {

        void onCouponPageLoaded(CartTotalCoupon cartTotalCoupons);

        void onLoadFailed();

        void onSelectionFailed(boolean add);

        void onProductSelected(CheckBox cartAddButton);

        void onProductSelectFailed(CheckBox cartAddButton);

        void onCouponChanged(int position);

        void onCouponRejected(CartTotalCoupon cartTotalCoupon);

        void onAllSelectionUpdated(CartTotalCoupon cartTotalCoupon);
    }
}
