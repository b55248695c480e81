/*
 * Log event model for a click on the app review nudge, carrying order id, pay type, price and
 * click type. Callers fill a Builder, and build passes it to the private constructor, which copies
 * the field values and the builder's extra entries. The SchemaModel methods then expose a fixed id
 * and version, the mandatory key map and the extra map.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppReviewNudgeClick implements SchemaModel {
    private String orderId;
    private String payType;
    private Long price;
    private String clickType;
    private final Map extra;
    private final Map mandatory;

    /**
     * extra is a new map filled from the builder's, so later changes to the builder's map do not
     * reach this event; mandatory stays empty until getMandatory fills it.
     */
    private AppReviewNudgeClick(Builder builder) {
        orderId = Builder.getOrderId(builder);
        payType = Builder.getPayType(builder);
        price = Builder.getPrice(builder);
        clickType = Builder.getClickType(builder);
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
        return "12020";
    }

    /**
     * Writes the fixed keys and current field values into the same map on every call and returns
     * that map. Repeated calls overwrite the same keys instead of adding new ones, and edits a
     * caller makes to the returned map stay on this object. Unset fields are stored as null
     * values, which HashMap accepts.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "MyCoupang");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", " thank_you_page");
        mandatory.put("eventName", "app_review_nudge_click");
        mandatory.put("orderid", orderId);
        mandatory.put("payType", payType);
        mandatory.put("price", price);
        mandatory.put("clickType", clickType);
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
     * Each setter returns the builder for chaining; a field that is never set stays null and
     * reaches getMandatory as a null value.
     */
    public static final class Builder {
        private String orderId;
        private String payType;
        private Long price;
        private String clickType;
        private Map extra = new HashMap<>();

        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getClickType(Builder builder) {
            return builder.clickType;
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

        public Builder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public Builder setClickType(String clickType) {
            this.clickType = clickType;
            return this;
        }

        /**
         * A new event is built on each call, so one builder can produce several events that hold
         * equal values but separate extra maps.
         */
        public AppReviewNudgeClick build() {
            return new AppReviewNudgeClick(this);
        }

    }
}
