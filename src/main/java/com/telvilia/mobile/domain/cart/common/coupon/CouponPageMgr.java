/*
 * Defines what a coupon page must offer. Callers push coupon lists, a coupon-code error or a
 * snackbar message into it, and it reports apply, dismiss and code-entry events back through the
 * listener given to setListener.
 */
package com.telvilia.mobile.domain.cart.common.coupon;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.domain.cart.common.dto.CartCouponItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extending Kotlin's Function3 means every implementation must also provide invoke(Boolean,
 * Context, Integer) returning Unit, so it can be passed where a Kotlin three-argument lambda is
 * expected.
 */
public interface CouponPageMgr extends Function3<Boolean, Context, Integer, Unit> {

    @Nullable
    View getView();
    void refreshCoupon(@Nullable List<CartCouponItem> cartCouponItems);
    void refreshCoupon(@Nullable List<CartCouponItem> cartCouponItems, boolean isRedirectNewCard);
    void requestClose();

    void setListener(@NotNull CouponPageListener listener);

    void setCouponCodeError(@Nullable String couponCode);

    void showSnackBar(@NotNull String message);

    /**
     * 쿠폰 페이지 이벤트 리스너.
     */
    interface CouponPageListener {
        void onApplyCoupon(@NotNull List<String> items);

        void dismiss();
        /**
         * 쿠폰코드 등록 이벤트.
         * @param couponCode 쿠폰코드
         */
        void addCouponCode(@NotNull String couponCode);
    }

}
