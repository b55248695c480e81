/*
 * Models a cart subtotal click for adding an item, logged under schema id "2420", version "1".
 * getMandatory writes five fixed cart keys plus the optional session id and valid flag into
 * mandatoryParams and returns it.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SubtotalAddRocketFreshItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Nullable
    private String cartSessionId;

    /**
     * Boxed, so an unset flag stays null in the payload instead of becoming false.
     */
    @Nullable
    private Boolean valid;

    @Override
    public String getId() {
        return "2420";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "subtotal_add_rocket_fresh_item_click");

        // Both values are nullable, and a null is still written under its key.
        mandatoryParams.put("cartSessionId", cartSessionId);
        mandatoryParams.put("valid", valid);

        return mandatoryParams;
    }

    /**
     * Holds only an empty extra map; there are no setters for the two fields.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
