/*
 * Describes the ssp_old page-view log record carrying one vendorId. getMandatory() writes four
 * fixed keys plus the vendorId into mandatoryParams and returns that map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspOldPageView implements SchemaModel {
    private String vendorId;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "5904";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "ssp_old");
        // A null vendorId still produces a vendorId key with a null value.
        mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
