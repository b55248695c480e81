/*
 * Records a click on the cart's sns tab as a SchemaModel whose only non-constant value is the cart
 * session id. The Builder sets that id, and build hands the Builder to the private constructor,
 * which copies the id and the builder's extras. getMandatory returns one kept map with five
 * constant keys and the id.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSnsTabClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;

    @Override public String getId() {
        return "1459";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Always six keys. Without setCartSessionId, cartSessionId maps to null rather than being left
     * out.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","tab_sns");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartSnsTabClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
       /**
        * Copied into the event at build time by putAll, so later changes to this map do not reach
        * events already built.
        */
       private Map<String, Object> extraParams = new HashMap<>();

        public CartSnsTabClick build() {
            return new CartSnsTabClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
    }
}
