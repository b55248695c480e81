/*
 * Describes an add-item click on the shipping threshold popup as a SchemaModel with a fixed id and
 * version. getMandatory writes six constant keys, including the popup's widget name, then the cart
 * session id, valid flag and group id into mandatoryParams and returns that map. getExtra returns
 * extraParams.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartShippingThresholdAddItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;
    @Nullable private String groupId;

    @Override public String getId() {
        return "2117";
    }

    @Override public String getVersion() {
        return "1";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * put replaces existing keys, so repeated calls keep nine entries rather than adding more.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("widgetName","shipping_threshold_popup");
    mandatoryParams.put("eventName","shipping_threshold_add_item");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
    mandatoryParams.put("groupId",this.groupId);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
