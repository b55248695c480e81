/*
 * Mutable holder for the parameters of a repayment landing request. It holds two numeric ids,
 * optional post data and an optional referrer page, all read and written through final accessors.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class RepaymentLandingRequestParam implements VO {

    /**
     * Both ids are primitives, so they read as 0 until set, and nothing here checks that they are
     * positive.
     */
    private long checkoutId;
    @Nullable
    private LandingPostData data;
    private long orderId;
    /**
     * Starts as an empty string rather than null, so an unset referrer reads as that string;
     * setReferrerPage(null) can still make it null.
     */
    @Nullable
    private String referrerPage = "";

    public final long getCheckoutId() {
        return this.checkoutId;
    }

    @Nullable
    public final LandingPostData getData() {
        return this.data;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final String getReferrerPage() {
        return this.referrerPage;
    }

    public final void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public final void setData(@Nullable LandingPostData data) {
        this.data = data;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setReferrerPage(@Nullable String referrerPage) {
        this.referrerPage = referrerPage;
    }
}
