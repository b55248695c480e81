/*
 * Describes a subtotal add-global-item click on the cart page as a SchemaModel with a fixed id and
 * version. getMandatory puts five constant keys plus the cart session id and valid flag into
 * mandatoryParams and returns that same map. getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSubtotalAddGlobalItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "449";
    }

    @Override public String getVersion() {
        return "1";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Seven keys per call. put replaces each one, so repeated calls leave the size unchanged.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","subtotal_add_global_item");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
