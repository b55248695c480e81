/*
 * Describes the ssp_home empty-list impression event with vendorId and outboundShippingPlaceId.
 * getMandatory() writes five fixed keys and then the two values into mandatoryParams and returns
 * that map. getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspHomeEmptyImpression implements SchemaModel {
    private String vendorId;
    private String outboundShippingPlaceId;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2925";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        // Impressions use impression for both the category and the type, unlike clicks, which
        // split them into event and click.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_empty_impression");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
