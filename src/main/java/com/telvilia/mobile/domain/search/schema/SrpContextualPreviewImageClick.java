/*
 * Describes one click log entry under the SchemaModel contract, with schema key 155 and version 1.
 * getMandatory writes the five fixed entries into mandatoryFields, then adds type, product id,
 * item id, search id, one more identifier and the invalid value, and returns that same map. No
 * query is included. getExtra returns extraFields unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * key : 155
 * name : SrpContextualPreviewImageClick
 * description : Contextual preview image click
 * domain : srp
 * group : "event"
 * type : "click"
 */
public final class SrpContextualPreviewImageClick implements SchemaModel {
    /**
     * coupangSrl : coupang srl
     * invalid : 연동 여부
     * itemId : 선택한 itemId
     * productId : 상품 아이디
     * searchId : srp search id
     * type : 아이템 타입
     */
    private Map<String, Object> mandatoryFields;
    /**
     * extraFields
     */
    private Map<String, Object> extraFields;

    /**
     * Each of these six fields is sent under a key equal to its own name.
     */
    private String type;
    private String productId;
    private String itemId;
    private String searchId;
    private String coupangSrl;
    /**
     * Held as a String, so the map receives text here rather than a boolean.
     */
    private String invalid;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_contextual_preview_image");

        mandatoryFields.put( "type" , type ) ;
        mandatoryFields.put( "productId", productId );
        mandatoryFields.put( "itemId" , itemId ) ;
        mandatoryFields.put( "searchId" , searchId ) ;
        mandatoryFields.put( "coupangSrl", coupangSrl );
        mandatoryFields.put( "invalid" , invalid ) ;

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "155";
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
