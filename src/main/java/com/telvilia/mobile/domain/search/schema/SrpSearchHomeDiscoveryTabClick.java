/*
 * Describes a discovery feed tab interaction as SchemaModel id "3668", version "1". getMandatory
 * writes the srp/event/click routing values, the event name "discovery_feed_tab" and the tabName
 * field into mandatoryParams and returns that map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 3668
 * version: 1
 * description: 디스커버리피드 인터랙션
 */
public final class SrpSearchHomeDiscoveryTabClick implements SchemaModel {
    /* PageName : srp */
    @NonNull private String tabName;

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Override
    public String getId() {
        return "3668";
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
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "discovery_feed_tab");
        // tabName goes out under its own field name, not a shortened key.
        mandatoryParams.put("tabName", tabName);
        return mandatoryParams;
    }

    public final static class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
