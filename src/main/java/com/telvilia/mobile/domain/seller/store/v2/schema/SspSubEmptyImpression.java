/*
 * Describes an impression record for an empty view on the seller sub page, with both logCategory
 * and logType set to impression. getMandatory writes five fixed keys and then the four identifier
 * fields into mandatoryParams and returns that map, and getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * - 판매자 서브 빈 화면 노출
 * - impression, impression
 **/
public final class SspSubEmptyImpression implements SchemaModel {
    private Map<String, String> mandatoryParams;
    private Map<String, String> extraParams;

    private String vendorId;
    private String categoryId;
    private String selectedCategoryId;
    private String selectedCategoryName;

    @Override
    public String getId() {
        return "2902";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, String> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "ssp_sub");
        mandatoryParams.put("eventName", "ssp_sub_empty_impression");
        // Each identifier goes under a key spelled exactly like its field, so renaming a field
        // does not change the key in the record.
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("selectedCategoryId", selectedCategoryId);
        mandatoryParams.put("selectedCategoryName", selectedCategoryName);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
    }
}
