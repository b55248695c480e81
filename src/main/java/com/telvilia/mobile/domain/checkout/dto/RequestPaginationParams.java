/*
 * Groups two checkout request parameter holders as static nested classes with public fields that
 * callers fill directly; the outer class has no state of its own.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;

public class RequestPaginationParams {
    static public class CheckoutLandingRequestParam implements VO {
        public String giftEntry;
        public boolean direct = false;
        public OrederRequestData store;
        public String checkoutId;
        public LandingPostData data;
        public String subId;
        public String version;
        public boolean paymentFailed;
        public String memberSrl;
        /**
         * Boxed and null by default, so not-set stays distinct from false, unlike the primitive
         * flags beside it, which start as false.
         */
        @Nullable
        public Boolean isGoHomeAfterPurchase = null;
        public boolean remoteAreaDelivery;
        @Nullable
        public String referrer;
        public String upstreamService;
        public String business;
        public HashMap<String, Object> attributes;
    }

    /**
     * Pairs a Store, which wraps an order request body, with a checkout id held here as a String.
     */
    static public class CheckoutOrderRequestParam implements VO {
        public Store store;
        public String checkoutId;
    }
}
