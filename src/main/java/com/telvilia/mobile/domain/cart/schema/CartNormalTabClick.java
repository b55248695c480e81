/*
 * Records a click on the cart's normal tab as a schema model that carries only a cart session id.
 * The Builder takes that id and build() copies it into a new instance. getMandatory() pairs the id
 * with five constant keys under the event name tab_normal. The outer class has no setters, so the
 * value is fixed once built.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartNormalTabClick implements SchemaModel {
    @Nullable
    private  String cartSessionId;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "1460";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Produces six entries. The session id is stored even when null, so the key is present on
     * every call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","tab_normal");
        mandatoryFields.put("cartSessionId", cartSessionId);
        return mandatoryFields;
    }

    /**
     * Extras are copied into this instance's own map, so the builder's map can change afterwards
     * without affecting this event.
     */
    private CartNormalTabClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @Nullable
        private  String cartSessionId;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * No validation happens here. If the session id was never set, the event is built with a
         * null cartSessionId.
         */
        public CartNormalTabClick build() {
            return new CartNormalTabClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
    }
}
