/*
 * Describes one analytics log entry under the SchemaModel contract, with schema key 1511 and
 * version 1. getMandatory writes the fixed domain, log category, log type, page name and event
 * name into mandatoryFields, adds the query, search id, channel and category id, and returns that
 * same map. Each call overwrites the previous values for these keys, and getExtra returns
 * extraFields unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 1511
 * name : ClickAutoAppliedScopingFromGuide
 * description : Click auto applied scoping from guide
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class ClickAutoAppliedScopingFromGuide implements SchemaModel {
    /**
     * categoryId : 카테고리 id
     * channel : 채널 정보
     * q : 검색키워드
     * searchId : srp serach id
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Sent under the key q in the mandatory map.
     */
    private String query;
    private String searchId;
    private String channel;
    private String categoryId;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        // The event name is the only fixed entry that differs from the category box click schema
        // with the same field set.
        mandatoryFields.put("eventName", "click_auto_applied_scoping_from_guide");

        mandatoryFields.put( "q", query );
        mandatoryFields.put( "searchId" , searchId ) ;
        mandatoryFields.put( "channel", channel );
        mandatoryFields.put( "categoryId", categoryId );

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "1511";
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
