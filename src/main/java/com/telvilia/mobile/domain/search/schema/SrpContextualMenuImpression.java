/*
 * Describes one impression log entry under the SchemaModel contract, with schema key 151 and
 * version 1. getMandatory fills mandatoryFields with fixed domain, page, log category and log type
 * values and the event name "contextual_menu". It then adds six per-item values (query, action
 * type, type, item id, product id and one more identifier) and returns the map itself. getExtra
 * returns extraFields as it is.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 151
 * name : SrpContextualMenuImpression
 * description : Impression contextual menu
 * domain : srp
 * group : "impression"
 * type : "impression"
 */
public final class SrpContextualMenuImpression implements SchemaModel {
    /**
     * actionType : action type
     * coupangSrl : coupang srl
     * itemId : 선택한 itemId
     * productId : 상품 아이디
     * q : 검색키워드
     * type : 아이템 타입
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Sent under the key q; the other five fields keep their own names as keys.
     */
    private String query;
    private String actionType;
    private String type;
    private String itemId;
    private String productId;
    private String coupangSrl;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        // Unlike the contextual click schemas, this event name has no click_search_ prefix.
        mandatoryFields.put("eventName", "contextual_menu");

        mandatoryFields.put( "q", query );
        mandatoryFields.put( "actionType" , actionType ) ;
        mandatoryFields.put( "type" , type ) ;
        mandatoryFields.put( "itemId" , itemId ) ;
        mandatoryFields.put( "productId", productId );
        mandatoryFields.put( "coupangSrl", coupangSrl );

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "151";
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
