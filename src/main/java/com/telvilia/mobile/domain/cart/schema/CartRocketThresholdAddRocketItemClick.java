/*
 * Declares the schema for adding a rocket item from the rocket threshold popup on the cart page.
 * It has fixed id and version strings. Its mandatory map holds six constant keys plus the session
 * id and the validity flag.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartRocketThresholdAddRocketItemClick implements SchemaModel {
    @Nullable
    private  String cartSessionId;
    @Nullable
    private  Boolean valid;
    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    @Override
    public String getId() {
        return "458";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
         private Map<String, Object> extraFields = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Unlike most cart events here, this one also sets widgetName to name the popup. The map is
     * updated in place and then returned. It holds eight keys, and repeated calls overwrite them
     * rather than adding new ones.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("widgetName","rocket_threshold_popup");
        mandatoryFields.put("eventName","rocket_threshold_add_rocket_item");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        return mandatoryFields;
    }

}
