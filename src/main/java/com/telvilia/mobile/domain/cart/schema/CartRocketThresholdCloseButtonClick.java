/*
 * Builds the log record for a close click on the rocket threshold popup. A Builder collects the
 * nullable cart session id and valid flag, and build hands them to the private constructor.
 * getMandatory then merges them with six constant keys into one reused map. Builder fields that
 * are never set stay null and still appear as keys with null values.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartRocketThresholdCloseButtonClick implements SchemaModel {

    /**
     * Kept across calls. Each getMandatory call overwrites the same eight keys, so repeated calls
     * never grow the map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "459";
    }

    @Override public String getVersion() {
        return "1";
    }
    /**
     * Declared after the getters but initialised before the constructor body runs, so the putAll
     * there always has a map to fill.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("widgetName","rocket_threshold_popup");
    mandatoryParams.put("eventName","rocket_threshold_close");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartRocketThresholdCloseButtonClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartRocketThresholdCloseButtonClick build() {
            return new CartRocketThresholdCloseButtonClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
