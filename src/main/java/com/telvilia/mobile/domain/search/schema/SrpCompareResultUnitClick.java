/*
 * Describes one click log entry under the SchemaModel contract, with schema key 149 and version 1.
 * getMandatory writes the five fixed entries into mandatoryFields, then adds the query, search id,
 * type, compare id, filter key and invalid values, and returns the map itself. Each call
 * overwrites these keys in place, and getExtra returns extraFields unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 149
 * name : SrpCompareResultUnitClick
 * description : Compare unit click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpCompareResultUnitClick implements SchemaModel {
    /**
     * compareId : 컴페어 아이디
     * filterKey : 필터 키
     * invalid : 연동 여부
     * q : 검색키워드
     * searchId : srp search id
     * type : 클릭 상품 유형
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Sent under the key q; the other five fields are sent under their own names.
     */
    private String query;
    private String searchId;
    private String type;
    private String compareId;
    private String filterKey;
    /**
     * Held as a String, so the mandatory map receives text here rather than a boolean.
     */
    private String invalid;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_compare_list_unit");

        mandatoryFields.put( "q", query );
        mandatoryFields.put( "searchId" , searchId ) ;
        mandatoryFields.put( "type" , type ) ;
        mandatoryFields.put( "compareId" , compareId ) ;
        mandatoryFields.put( "filterKey" , filterKey ) ;
        mandatoryFields.put( "invalid" , invalid ) ;

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "149";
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
