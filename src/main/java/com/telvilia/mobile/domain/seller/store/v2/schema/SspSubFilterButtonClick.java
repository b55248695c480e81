/*
 * Describes the click record for the filter button on the seller sub page. getMandatory writes
 * five fixed keys plus vendorId and categoryId into mandatoryParams and returns that map, and
 * getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * - 판매자 서브 필터 버튼 클릭
 * - event, click
 **/
public final class SspSubFilterButtonClick implements SchemaModel {
    private Map<String, String> mandatoryParams;
    private Map<String, String> extraParams;

    private String vendorId;
    private String categoryId;

    @Override
    public String getId() {
        return "2896";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, String> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_sub");
        mandatoryParams.put("eventName", "ssp_sub_filter_button_click");
        // Only two identifiers are reported for this event, and each goes under a key that matches
        // its field name.
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
    }
}
