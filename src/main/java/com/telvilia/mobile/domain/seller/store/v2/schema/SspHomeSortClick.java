/*
 * Describes the ssp_home sort click log event with vendorId and the chosen sort value.
 * getMandatory() writes five fixed keys and then both values into mandatoryParams and returns that
 * map. The nested Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspHomeSortClick implements SchemaModel {
    private String vendorId;
    private String sort;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2884";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_sort_click");
        mandatoryParams.put("vendorId", vendorId);
        // The sort value is stored as given; null becomes a null entry.
        mandatoryParams.put("sort", sort);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
