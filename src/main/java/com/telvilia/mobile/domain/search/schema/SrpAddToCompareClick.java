/*
 * Describes one click log entry under the SchemaModel contract, with schema key 146 and version 1.
 * getMandatory writes the fixed domain, log category, log type, page name and event name into
 * mandatoryFields, adds the query, search id and compare id, and returns that same map. getExtra
 * returns extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 146
 * name : SrpAddToCompareClick
 * description : compare add button click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpAddToCompareClick implements SchemaModel {
    /**
     * compareId : 컴페어 아이디
     * q : 검색키워드
     * searchId : srp search id
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Sent under the key q; searchId and compareId keep their own names.
     */
    private String query;
    private String searchId;
    private String compareId;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        // The event name differs in wording from the class name, so log queries must use this
        // literal.
        mandatoryFields.put("eventName", "click_search_compare_add");

        mandatoryFields.put( "q", query );
        mandatoryFields.put( "searchId" , searchId ) ;
        mandatoryFields.put( "compareId" , compareId ) ;

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "146";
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
