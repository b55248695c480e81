/*
 * Describes the filter-button click event on the ssp_home page through the SchemaModel getters.
 * getMandatory supplies fixed domain, category, type, page and event names plus the vendor id.
 * getExtra returns the extra map, and getId and getVersion return fixed identifier strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** click sspHomeFilterButtonClick */
public final class SspHomeFilterButtonClick implements SchemaModel
{
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @NonNull
    private String vendorId;

    public static final class Builder
    {
        private Map<String, Object> mandatoryParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
            return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
            // The fixed keys are put again on every call. Repeated calls therefore overwrite the
            // same entries, and vendorId reflects the field's current value.
            mandatoryParams.put("domain", "seller_portal");
            mandatoryParams.put("logCategory", "event");
            mandatoryParams.put("logType", "click");
            mandatoryParams.put("pageName", "ssp_home");
            mandatoryParams.put("eventName", "ssp_home_filter_button_click");
            mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "2881";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
