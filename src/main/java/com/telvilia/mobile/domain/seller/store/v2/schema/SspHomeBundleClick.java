/*
 * Describes the ssp_home bundle-click log event with a vendorId and a checked flag. getMandatory()
 * writes five fixed event keys and then both values into mandatoryParams and returns that same
 * map. The nested Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspHomeBundleClick implements SchemaModel {
    private String vendorId;
    private Boolean checked;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2880";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_bundle_click");
        mandatoryParams.put("vendorId", vendorId);
        // The Boolean object is stored as it is under the key isChecked, so a null flag becomes a
        // null entry rather than false.
        mandatoryParams.put("isChecked", checked);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
