/*
 * Models a click on the home gold-box floating button as a record for the SchemaModel logger.
 * getId and getVersion return constant strings. getMandatory fills mandatoryFields and returns it,
 * and getExtra returns extraFields as held.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class GoldboxFloatingButtonClick implements SchemaModel {

    private Map mandatoryFields;
    private Map extraFields;

    private String cutoffTime;

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3916";
    }

    @Override
    public Map getMandatory() {
        // Each call puts the same six keys into the one map and returns that live instance, so
        // repeated calls keep one entry per key and any change a caller makes to the returned map
        // persists.
        mandatoryFields.put("domain", "home");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "home");
        mandatoryFields.put("eventName", "click_goldbox_floating_button");
        mandatoryFields.put("cutoffTime", cutoffTime);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
