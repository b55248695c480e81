/*
 * Log record for deleting selected items on the cart page, with the event name fixed to
 * selected_item_delete. The builder collects the cart item ids, the session id, a validity flag, a
 * section and a category id. The private constructor copies them and the builder's extra entries.
 * getMandatory() writes everything, with the constants, into one reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartBuyLaterSelectedItemDelete implements SchemaModel {

    /**
     * The same map is filled and returned on every getMandatory() call, so all callers share it.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            /**
             * cartItemIds is a single String, so several ids must be joined by the caller before
             * logging.
             */
            private final String cartItemIds;    private final String cartSessionId;    private final Boolean valid;    private final String section;    private final String categoryId;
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
        return "4053";
    }

    @Override
    public Map getMandatory() {
        // Keys are rewritten on each call, so the map always holds ten keys: five constants and
        // five field values.
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        
        mandatory.put("eventName", "selected_item_delete");
        
        mandatory.put("cartItemIds", cartItemIds);
        
                mandatory.put("cartSessionId", cartSessionId);
        
                mandatory.put("valid", valid);
        
                mandatory.put("section", section);
        
                mandatory.put("categoryId", categoryId);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartBuyLaterSelectedItemDelete(Builder builder) {
                cartItemIds = Builder.getCartItemIds(builder);
                cartSessionId = Builder.getCartSessionId(builder);
                valid = Builder.getValid(builder);
                section = Builder.getSection(builder);
                categoryId = Builder.getCategoryId(builder);
                
        // Copies the builder's extra entries, so later changes to the builder's map do not reach
        // this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable builder. Each build() snapshots the current values, and unset fields stay null.
     */
    public static final class Builder {

                private String cartItemIds;        private String cartSessionId;        private Boolean valid;        private String section;        private String categoryId;
        private Map extra = new HashMap<>();
        /**
         * Returns a new record every time, built from the builder's values at the moment of the
         * call.
         */
        public CartBuyLaterSelectedItemDelete build() {
            return new CartBuyLaterSelectedItemDelete(this);
        }

        public Builder setCartItemIds(String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }
                public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
                public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        static String getCartItemIds(Builder builder) {
            return builder.cartItemIds;
        }

        static String getCartSessionId(Builder builder) {
            return builder.cartSessionId;
        }

        static Boolean getValid(Builder builder) {
            return builder.valid;
        }

        static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        static String getSection(Builder builder) {
            return builder.section;
        }
    }
}
