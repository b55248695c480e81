/*
 * Describes one analytics log entry under the SchemaModel contract. getId and getVersion give
 * schema key 1512 and version 1. getMandatory writes the fixed domain, log category, log type,
 * page name and event name into mandatoryFields, then adds the query, search id, channel and
 * category id. Each call writes into the same map and returns that map, and getExtra returns
 * extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 1512
 * name : ClickAutoAppliedScopingFromCategoryBox
 * description : Click auto applied scoping from category box
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class ClickAutoAppliedScopingFromCategoryBox implements SchemaModel {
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
     * Written to the mandatory map under the key q, not query.
     */
    private String query;
    private String searchId;
    private String channel;
    private String categoryId;

    @Override
    public Map<String, Object> getMandatory() {
        // These five entries never vary between instances; only the four fields after them come
        // from this object.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_auto_applied_scoping_from_category_box ");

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
        return "1512";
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
