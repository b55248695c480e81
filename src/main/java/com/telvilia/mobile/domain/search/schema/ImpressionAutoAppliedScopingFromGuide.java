/*
 * Describes one impression log entry under the SchemaModel contract, with schema key 1509 and
 * version 1. getMandatory puts fixed domain, page, log category and log type values plus this
 * schema's event name into mandatoryFields, then adds the query, search id, channel and category
 * id. The same map is filled on every call and returned, and getExtra returns extraFields
 * unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 1509
 * name : ImpressionAutoAppliedScopingFromGuide
 * description : Impression auto applied scoping from guide
 * domain : srp
 * group : "impression"
 * type : "impression"
 */
public final class ImpressionAutoAppliedScopingFromGuide implements SchemaModel {
    /**
     * categoryId : 카테고리 id
     * channel : 채널 정보
     * q : 검색키워드
     * searchId : srp search id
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
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        // The event name is the only fixed entry that differs from the category box impression
        // schema.
        mandatoryFields.put("eventName", "impression_auto_applied_scoping_from_guide");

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
        return "1509";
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
