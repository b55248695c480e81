/*
 * Describes one click log entry under the SchemaModel contract, with schema key 157 and version 1.
 * getMandatory writes the five fixed entries into mandatoryFields, adds the action type, and
 * returns the map itself. getExtra returns extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 157
 * name : SrpContextualWishButtonClick
 * description : Contextual wishlist button click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpContextualWishButtonClick implements SchemaModel {
    /**
     * actionType : action type
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * The only per-event value in this schema, sent under the key actionType.
     */
    private String actionType;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        // The event name follows the click_search_contextual_ pattern shared by the other
        // contextual click schemas.
        mandatoryFields.put("eventName", "click_search_contextual_wish_btn");

        mandatoryFields.put( "actionType" , actionType ) ;

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "157";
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
