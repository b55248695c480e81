/*
 * Log event model for an impression of the app review nudge, carrying order id, pay type, business
 * type and price. A Builder gathers the values, and build hands it to the private constructor,
 * which copies the fields and the builder's extra entries. The SchemaModel methods then return a
 * fixed id and version, a mandatory map rebuilt on request, and the extra map.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppReviewNudgeImpression implements SchemaModel {
    private String orderId;
    private String payType;
    private String businessType;
    private Long price;
    private final Map extra;
    private final Map mandatory;

    /**
     * The extra entries are copied into a map owned by this event, so the builder's map and the
     * event's map can change independently afterward.
     */
    private AppReviewNudgeImpression(Builder builder) {
        orderId = Builder.getOrderId(builder);
        payType = Builder.getPayType(builder);
        businessType = Builder.getBusinessType(builder);
        price = Builder.getPrice(builder);
        extra = new HashMap<>();
        mandatory = new HashMap<>();
        extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "12019";
    }

    /**
     * Fills one reused map with the fixed category, type, page and event keys plus the four field
     * values, then returns that same map. Calling it twice gives the same contents, because every
     * key is overwritten. Changes a caller makes to the result persist until the next call resets
     * these keys. Fields left unset become null values.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "MyCoupang");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", " thank_you_page");
        mandatory.put("eventName", "app_review_nudge_impression");
        mandatory.put("orderid", orderId);
        mandatory.put("payType", payType);
        mandatory.put("businessType", businessType);
        mandatory.put("price", price);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Chained setters only record values; nothing is checked, so build succeeds even when every
     * field is null.
     */
    public static final class Builder {
        private String orderId;
        private String payType;
        private String businessType;
        private Long price;
        private Map extra = new HashMap<>();

        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getBusinessType(Builder builder) {
            return builder.businessType;
        }

        static String getOrderId(Builder builder) {
            return builder.orderId;
        }

        static String getPayType(Builder builder) {
            return builder.payType;
        }

        static Long getPrice(Builder builder) {
            return builder.price;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public AppReviewNudgeImpression build() {
            return new AppReviewNudgeImpression(this);
        }

    }
}
