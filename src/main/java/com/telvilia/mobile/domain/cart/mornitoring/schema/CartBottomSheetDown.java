/*
 * Log record for a click on the cart page, with the event name fixed to bottom_sheet_down. The
 * builder collects a cart session id, a validity flag and a category id. The private constructor
 * copies them and the builder's extra entries into the instance. getMandatory() writes these
 * values and the constant entries into one reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartBottomSheetDown implements SchemaModel {

    /**
     * Filled and returned by every getMandatory() call, so callers share this same mutable map.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            private final String cartSessionId;    private final Boolean valid;    private final String categoryId;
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
        return "4017";
    }

    @Override
    public Map getMandatory() {
        // Rewriting the same keys on each call replaces their values, so the map always holds
        // eight keys: five constants and three builder values.
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        
        mandatory.put("eventName", "bottom_sheet_down");
        
        mandatory.put("cartSessionId", cartSessionId);
        
                // valid is a boxed Boolean: if it was never set, the entry is null, which is
                // distinct from false.
                mandatory.put("valid", valid);
        
                mandatory.put("categoryId", categoryId);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    private CartBottomSheetDown(Builder builder) {
                cartSessionId = Builder.getCartSessionId(builder);
                valid = Builder.getValid(builder);
                categoryId = Builder.getCategoryId(builder);
                
        // Copies the builder's extra entries, so later changes to the builder's map do not change
        // this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable builder. Each build() snapshots the current values, and any field never set stays
     * null.
     */
    public static final class Builder {

                private String cartSessionId;        private Boolean valid;        private String categoryId;
        private Map extra = new HashMap<>();
        public CartBottomSheetDown build() {
            return new CartBottomSheetDown(this);
        }

        public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
                public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }
    }
}
