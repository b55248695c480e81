/*
 * Describes one click log entry under the SchemaModel contract, with schema key 156 and version 1.
 * getMandatory writes the five fixed entries into mandatoryFields, adds the item index, and
 * returns that same map. getExtra returns extraFields unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 156
 * name : SrpContextualListItemClick
 * description : Contextual list item click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpContextualListItemClick implements SchemaModel {
    /**
     * index : 아이템 인덱스
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Declared as a Long, so the map receives a boxed number, or null when it is unset, instead of
     * text.
     */
    private Long index;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_contextual_list_item");

        // The only per-event value in this schema.
        mandatoryFields.put( "index", index );

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "156";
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
