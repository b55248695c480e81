/*
 * Describes the click record for the sort control on the seller sub page. getMandatory writes five
 * fixed keys, then vendorId, sort and categoryId, into mandatoryParams and returns that map, and
 * getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * - 판매자 서브 정렬 클릭
 * - event, click
 **/
public final class SspSubSortClick implements SchemaModel {
    private Map<String, String> mandatoryParams;
    private Map<String, String> extraParams;

    private String vendorId;
    private String sort;
    private String categoryId;

    @Override
    public String getId() {
        return "2899";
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
        mandatoryParams.put("eventName", "ssp_sub_sort_click");
        mandatoryParams.put("vendorId", vendorId);
        // The sort value is written between the vendor and category ids and is passed through
        // exactly as it is held in the field.
        mandatoryParams.put("sort", sort);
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
