/*
 * Describes the ssp_home list-type click log event with vendorId and listType. getMandatory() puts
 * five fixed keys and the two values into mandatoryParams and returns it. getId() and getVersion()
 * return fixed strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspHomeListTypeClick implements SchemaModel {
    private String vendorId;
    private String listType;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2885";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_list_type_click");
        mandatoryParams.put("vendorId", vendorId);
        // listType is stored as given, so a null value appears as a null entry under its key.
        mandatoryParams.put("listType", listType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
