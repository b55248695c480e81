/*
 * Models the list-type-click log event on the ssp_sub page for SchemaModel. getMandatory adds
 * fixed routing keys plus the vendor id, list type and category id. getExtra returns the extra
 * map, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** click listTypeClick */
public final class SspSubListTypeClick implements SchemaModel
{
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @NonNull
    private String vendorId;
    @NonNull
    private String listType;
    @NonNull
    private String categoryId;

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
            mandatoryParams.put("domain", "seller_portal");
            mandatoryParams.put("logCategory", "event");
            mandatoryParams.put("logType", "click");
            mandatoryParams.put("pageName", "ssp_sub");
            mandatoryParams.put("eventName", "ssp_sub_list_type_click");
            mandatoryParams.put("vendorId", vendorId);
            // listType and categoryId vary per click. They sit beside the vendor id under keys
            // named after their fields, after the five constant entries.
            mandatoryParams.put("listType", listType);
            mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "2900";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
