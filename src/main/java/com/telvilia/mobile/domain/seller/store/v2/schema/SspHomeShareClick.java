/*
 * Describes the ssp_home share click log event with a vendorId. getMandatory() writes five fixed
 * keys and the vendorId into mandatoryParams and returns that map. The nested Builder has no
 * members.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspHomeShareClick implements SchemaModel {
    private String vendorId;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2867";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_share_click");
        // A null vendorId is written as a null entry, not skipped.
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
