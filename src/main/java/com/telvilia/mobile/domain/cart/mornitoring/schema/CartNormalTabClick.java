/*
 * Records a cart-page click on the normal tab, carrying one cart session id. A caller gets a
 * Builder from newBuilder, sets the session id and calls build, whose private constructor copies
 * the builder's values into the new instance. A logger then reads it through the SchemaModel
 * methods: getId and getVersion return fixed strings, and getMandatory fills a map the instance
 * keeps and returns it.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartNormalTabClick implements SchemaModel {
    private final Map extraParams;
    private final Map mandatoryParams;
    private String cartSessionId;

    public static final class Builder {
        private String cartSessionId;
        private Map extraParams;

        public Builder() {
            extraParams = new HashMap();
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getCartSessionId(Builder builder) {
            return builder.cartSessionId;
        }

        public CartNormalTabClick build() {
            return new CartNormalTabClick(this);
        }

        public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1460";
    }

    @Override
    public Map getMandatory() {
        // Every call writes the same six keys into the same map and returns that same object, so
        // repeated calls overwrite values instead of adding entries. A null session id is stored
        // as a null value, which HashMap allows, so the key is still present.
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "tab_normal");
        mandatoryParams.put("cartSessionId", cartSessionId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartNormalTabClick(Builder builder) {
        mandatoryParams = new HashMap();
        extraParams = new HashMap();
        cartSessionId = Builder.getCartSessionId(builder);
        // putAll copies the entries, so later changes to the builder's map do not reach this
        // instance.
        extraParams.putAll(Builder.getExtraParams(builder));
    }
}
