/*
 * Describes a subtotal add-rocket-item click on the cart page as a SchemaModel with a fixed id and
 * version. getMandatory adds five constant keys and two nullable values, the cart session id and
 * the valid flag, to mandatoryParams and returns that map. getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSubtotalAddRocketItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "447";
    }

    @Override public String getVersion() {
        return "1";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * A null valid is stored as a null value, distinct from false, and the map holds seven keys.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","subtotal_add_rocket_item");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
