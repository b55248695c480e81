/*
 * Groups two request parameter holders as static nested classes with public fields and no methods;
 * the outer class has no members of its own.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;

public class RequestPaginationParams {

    public static class CheckoutLandingRequestParam implements VO {
        public HashMap<String, Object> attributes;
        public String business;
        public String checkoutId;
        public LandingPostData data;
        /**
         * Set explicitly to false, the same value the other booleans get by default.
         */
        public boolean direct = false;
        public String giftEntry;
        public boolean isSchemaUrl;
        public String memberSrl;
        public boolean paymentFailed;
        /**
         * May be null; the other reference fields are also null until assigned.
         */
        @Nullable
        public String referrer;
        public boolean remoteAreaDelivery;
        public OrederRequestData store;
        public String subId;
        public String timestamp;
        public String upstreamService;
        public String version;
    }

    public static class CheckoutOrderRequestParam implements VO {
        public String checkoutId;
        public Store store;
    }
}
