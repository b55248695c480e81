/*
 * Builds a click-event log record for the travel domain under schema id "2245", version "1".
 * getMandatory writes fixed values for domain, log category, log type and event name, then copies
 * the page name, channel, link code, area and feature fields. getExtra hands back a separate map
 * of extra parameters as it stands.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpClickElement implements SchemaModel {
    private String pageName;
    private String channel;
    private String linkCode;
    private String area;
    private String feature;
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes into the same map and overwrites the same keys, so repeated calls give
        // the same entries and add none.
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "tgp_click_element");
        mandatoryParams.put("channel", channel);
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("area", area);
        mandatoryParams.put("feature", feature);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2245";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        /**
         * The builder keeps its own map, separate from the element's maps.
         */
        private Map<String, Object> params = new HashMap<>();

    }
}
