/*
 * Describes a subtotal add-seller-item click on the cart page as a SchemaModel at version 2.
 * getMandatory puts five constant keys followed by the vendor id, cart session id and valid flag
 * into mandatoryParams and returns that map. getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSubtotalAddSellerItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @Nullable private String vendorId;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "450";
    }

    @Override public String getVersion() {
        return "2";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Eight keys per call. vendorId is the field this event has beyond the cart session id and
     * valid flag, and it may be null.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","subtotal_add_seller_item");
    mandatoryParams.put("vendorId",this.vendorId);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
