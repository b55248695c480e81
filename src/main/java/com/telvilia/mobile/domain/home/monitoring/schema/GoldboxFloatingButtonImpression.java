/*
 * Models an impression of the home gold-box floating button for the SchemaModel logger, with the
 * same shape as the click record. Only the id and the category, type and event-name values differ.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class GoldboxFloatingButtonImpression implements SchemaModel {

    private Map mandatoryFields;
    private Map extraFields;

    private String cutoffTime;

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3915";
    }

    @Override
    public Map getMandatory() {
        // Each call writes the same keys into the single map and returns it, so a second call
        // leaves the entry count unchanged.
        mandatoryFields.put("domain", "home");
        // Both logCategory and logType are "impression" here, whereas the click record uses
        // "event" and "click".
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "home");
        mandatoryFields.put("eventName", "imp_goldbox_floating_button");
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
