/*
 * Describes one impression log entry under the SchemaModel contract, with schema key 1510 and
 * version 1. getMandatory fills mandatoryFields with fixed domain and page values, the value
 * "impression" for both log category and log type, and this schema's event name. It then adds the
 * query, search id, channel and category id and returns the map itself. getExtra hands back
 * extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 1510
 * name : ImpressionAutoAppliedScopingFromCategoryBox
 * description : Impression auto applied scoping from category box
 * domain : srp
 * group : "impression"
 * type : "impression"
 */
public final class ImpressionAutoAppliedScopingFromCategoryBox implements SchemaModel {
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
     * Sent under the key q, alongside the other three fields under their own names.
     */
    private String query;
    private String searchId;
    private String channel;
    private String categoryId;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        // Both log category and log type are "impression" here, where the click schemas use
        // "event" and "click".
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "impression_auto_applied_scoping_from_category_box");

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
        return "1510";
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
