/*
 * Records a click on the delete button for selected cart items as a SchemaModel at schema version
 * 2. The Builder collects the cart item ids, session id, a valid flag and a free-pass flag. build
 * passes the Builder to the private constructor, which copies them with the builder's extras.
 * getMandatory then returns one kept map of five constant keys followed by those four values.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSelectedItemDeleteButtonClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartItemIds;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;
    /**
     * Held as a String, not a Boolean like valid, so callers pass text and the value is logged
     * exactly as given.
     */
    @Nullable private String isFreePassItemIncluded;

    @Override public String getId() {
        return "451";
    }

    @Override public String getVersion() {
        return "2";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Returns nine keys per call. Repeated calls rewrite the same entries, and since no code in
     * this class changes the fields after construction, every call yields the same values.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","selected_item_delete");
    mandatoryParams.put("cartItemIds",this.cartItemIds);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
    mandatoryParams.put("isFreePassItemIncluded",this.isFreePassItemIncluded);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartSelectedItemDeleteButtonClick(Builder builder) {
        this.cartItemIds = builder.cartItemIds;
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.isFreePassItemIncluded = builder.isFreePassItemIncluded;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartItemIds;
        private String cartSessionId;
        private Boolean valid;
        private String isFreePassItemIncluded;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartSelectedItemDeleteButtonClick build() {
            return new CartSelectedItemDeleteButtonClick(this);
        }
        public Builder setCartItemIds(@Nullable String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /**
         * Accepts any string or null. No check ties the value to true or false.
         */
        public Builder setIsFreePassItemIncluded(@Nullable String isFreePassItemIncluded) {
            this.isFreePassItemIncluded = isFreePassItemIncluded;
            return this;
        }
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
