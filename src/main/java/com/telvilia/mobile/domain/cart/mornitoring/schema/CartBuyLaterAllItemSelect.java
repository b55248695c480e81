/*
 * Log record for a click on the cart page, with the event name fixed to all_item_select. The
 * builder holds the session id, validity flag, section, category id and checking state. The
 * private constructor copies these, plus the builder's extra entries, into final fields.
 * getMandatory() writes the constants and those fields into a single reused map, which it returns.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartBuyLaterAllItemSelect implements SchemaModel {

    /**
     * The same map is filled and returned by every getMandatory() call, so all callers share one
     * mutable map.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            /**
             * All fields are boxed types or Strings, so any of them can be null and will be logged
             * as a null value.
             */
            private final String cartSessionId;    private final Boolean valid;    private final Long floatingBar;    private final String section;    private final String categoryId;    private final String isChecking;
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        // Constant schema identifier, paired with the version returned by getVersion().
        return "4029";
    }

    @Override
    public Map getMandatory() {
        // Keys are rewritten on each call, so the map always holds eleven keys: five constants and
        // six field values.
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        
        mandatory.put("eventName", "all_item_select");
        
        mandatory.put("cartSessionId", cartSessionId);
        
                mandatory.put("valid", valid);
        
                mandatory.put("floatingBar", floatingBar);
        
                mandatory.put("section", section);
        
                mandatory.put("categoryId", categoryId);
        
                // isChecking is a String, not a Boolean, so it is logged exactly as the caller
                // provided it.
                mandatory.put("isChecking", isChecking);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartBuyLaterAllItemSelect(Builder builder) {
                cartSessionId = Builder.getCartSessionId(builder);
                valid = Builder.getValid(builder);
                floatingBar = Builder.getFloatingBar(builder);
                section = Builder.getSection(builder);
                categoryId = Builder.getCategoryId(builder);
                isChecking = Builder.getIsChecking(builder);
                
        // Copies the builder's extra entries, so later changes to the builder's map do not reach
        // this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable builder. Each build() snapshots the current values, so one builder can produce
     * several records.
     */
    public static final class Builder {

                private String cartSessionId;        private Boolean valid;        private Long floatingBar;        private String section;        private String categoryId;        private String isChecking;
        private Map extra = new HashMap<>();
        /**
         * Returns a new record every time, built from the builder's values at the moment of the
         * call.
         */
        public CartBuyLaterAllItemSelect build() {
            return new CartBuyLaterAllItemSelect(this);
        }

        public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
                public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
                public Builder setIsChecking(String isChecking) {
            this.isChecking = isChecking;
            return this;
        }
                public Builder setSection(String section) {
            this.section = section;
            return this;
        }
                public Builder setValid(Boolean valid) {
            this.valid = valid;
            return this;
        }
        static Map getExtra(Builder builder) {
            return builder.extra;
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

        static String getSection(Builder builder) {
            return builder.section;
        }

        static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        static String getIsChecking(Builder builder) {
            return builder.isChecking;
        }
    }
}
