/*
 * Describes one click log entry under the SchemaModel contract, with schema key 158 and version 1.
 * getMandatory writes only the five fixed entries (domain, log category, log type, page name and
 * event name) into mandatoryFields and returns that map. getExtra returns extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 158
 * name : SrpContextualCompareButtonClick
 * description : Contextual compare button click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpContextualCompareButtonClick implements SchemaModel {
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    @Override
    public Map<String, Object> getMandatory() {
        // This schema carries no per-event values, so the mandatory map always holds just these
        // five keys from this method.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_contextual_compare_btn");

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "158";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        /**
         * values
         */
        private Map<String, Object> values = new HashMap<>();
    }
}
