/*
 * Declares the schema for a cart tooltip click event. It has fixed id and version strings, and its
 * mandatory map is made of five constant keys plus the cart session id.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageTooltipClick implements SchemaModel {
    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    @Nullable
    private  String cartSessionId;

    public static final class Builder {
         private Map<String, Object> extraFields = new HashMap<>();
    }

    @Override
    public String getId() {
        return "4615";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Writes into the stored map in place and returns that same map. The six keys are overwritten
     * on each call, so the result does not grow with repeated calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","click_cart_manage_tooltip");
        mandatoryFields.put("cartSessionId", cartSessionId);
        return mandatoryFields;
    }

}
