/*
 * Performance log schema for a slow rendering event, with id "326" and version "2", that reports
 * the total, slow and frozen frame counts through SchemaModel.
 */
package com.telvilia.mobile.common.tti.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SpeedSlowFrame implements SchemaModel {

    private Map extraFields;
    private Map mandatoryFields;

    private Long totalFrames;
    private Long slowFrames;
    private Long frozenFrames;

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "326";
    }

    /**
     * Each call writes the fixed category keys and the current three counts into the same map and
     * returns that map. Repeated calls overwrite the same keys instead of adding new ones, so the
     * map always shows the latest counts.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "performance");
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "performance");
        mandatoryFields.put("eventName", "slow_rendering");
        mandatoryFields.put("totalFrames", totalFrames);
        mandatoryFields.put("slowFrames", slowFrames);
        mandatoryFields.put("frozenFrames", frozenFrames);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {}
}
