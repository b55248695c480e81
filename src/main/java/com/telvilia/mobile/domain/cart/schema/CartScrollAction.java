/*
 * Records scroll activity on the cart page as a SchemaModel impression, with the scroll actions
 * passed as one string. The Builder takes the cart session id and that string, and build hands the
 * Builder to the private constructor. getMandatory returns a kept map holding five constant keys
 * plus the two values. Extras copied from the Builder are exposed through getExtra.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartScrollAction implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;
    /**
     * Held as a single string. Nothing here parses or checks its content, so whatever format the
     * caller passes goes through unchanged.
     */
    @Nullable private String scrollActions;

    @Override public String getId() {
        return "4519";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Fills seven keys on each call. A null scrollActions is stored as a null value, not dropped.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","impression");
    mandatoryParams.put("logType","impression");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","cart_scroll_action");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("scrollActions",this.scrollActions);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartScrollAction(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.scrollActions = builder.scrollActions;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
        private String scrollActions;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartScrollAction build() {
            return new CartScrollAction(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setScrollActions(@Nullable String scrollActions) {
            this.scrollActions = scrollActions;
            return this;
        }
    }
}
