/*
 * Log record for a click event on the cart page, exposed through SchemaModel as a fixed id, a
 * fixed version and two maps. Values are set on the nested Builder and copied into final fields by
 * the private constructor. Each getMandatory() call writes those fields into the mandatory map,
 * along with constant domain, category, type and page entries. Unlike most schemas here, the event
 * name comes from the caller rather than being fixed. The builder's extra entries are copied once,
 * at construction.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartAllItemSelectBoxClick implements SchemaModel {

    /**
     * Reused on every call: getMandatory() writes into this same map and returns it, so callers
     * get the live map, not a snapshot.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            /**
             * Any of these may be null. HashMap accepts null values, so an unset field is still
             * written under its key.
             */
            private final String eventName;    private final String cartSessionId;    private final Boolean valid;    private final Long floatingBar;    private final String action;    private final String clickType;    private final String cartId;
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        // Constant schema identifier. Together with getVersion() it tells the logger which schema
        // and revision this record follows.
        return "446";
    }

    @Override
    public Map getMandatory() {
        // Constant entries are rewritten on each call. Putting an existing key replaces its value,
        // so repeated calls always leave the same eleven keys: four constants, eventName, and six
        // builder values.
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        
        // Unlike the sibling schemas, eventName is taken from the builder. If setEventName was
        // never called, this entry is null.
        mandatory.put("eventName", eventName);
        
        mandatory.put("cartSessionId", cartSessionId);
        
                mandatory.put("valid", valid);
        
                mandatory.put("floatingBar", floatingBar);
        
                mandatory.put("action", action);
        
                mandatory.put("clickType", clickType);
        
                mandatory.put("cartId", cartId);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "6";
    }

    /**
     * Private, so instances come from Builder.build(). The builder's fields are read through its
     * static accessors.
     */
    private CartAllItemSelectBoxClick(Builder builder) {
                eventName = Builder.getEventName(builder);
                cartSessionId = Builder.getCartSessionId(builder);
                valid = Builder.getValid(builder);
                floatingBar = Builder.getFloatingBar(builder);
                action = Builder.getAction(builder);
                clickType = Builder.getClickType(builder);
                cartId = Builder.getCartId(builder);
                
        // Copies the entries instead of sharing the builder's map, so later changes to that map do
        // not reach this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable and unsynchronized. build() reads the current fields each time, so one builder can
     * produce several records, and any field never set stays null.
     */
    public static final class Builder {

                private String eventName;        private String cartSessionId;        private Boolean valid;        private Long floatingBar;        private String action;        private String clickType;        private String cartId;
        private Map extra = new HashMap<>();
        /**
         * Returns a new record on every call, taking a snapshot of the builder's values at that
         * moment.
         */
        public CartAllItemSelectBoxClick build() {
            return new CartAllItemSelectBoxClick(this);
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }
                public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
                public Builder setClickType(String clickType) {
            this.clickType = clickType;
            return this;
        }
                public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }
                public Builder setFloatingBar(Long floatingBar) {
            this.floatingBar = floatingBar;
            return this;
        }
                public Builder setValid(Boolean valid) {
            this.valid = valid;
            return this;
        }
        /**
         * Static accessors that the outer constructor uses to read the builder's fields, one per
         * field plus the extra map.
         */
        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static String getCartSessionId(Builder builder) {
            return builder.cartSessionId;
        }

        static Boolean getValid(Builder builder) {
            return builder.valid;
        }

        static Long getFloatingBar(Builder builder) {
            return builder.floatingBar;
        }

        static String getAction(Builder builder) {
            return builder.action;
        }

        static String getClickType(Builder builder) {
            return builder.clickType;
        }

        static String getCartId(Builder builder) {
            return builder.cartId;
        }
    }
}
