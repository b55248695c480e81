/*
 * Describes an item click on the scp page in the sdp domain. The mandatory fields pair a fixed
 * event name with the vendor id, the target product, item and vendor-item ids, and the outbound
 * shipping id. The Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ScpItemClick implements SchemaModel {
    private static final String ID = "216";
    private static final String VERSION = "2";
    private Map<String, String> extraParams;
    private Map<String, Object> mandatoryParams;
    /**
     * The ids other than vendorId are boxed Long values, so each can be null as well as numeric.
     */
    private Long outboundShippingId;
    private Long targetItemId;
    private Long targetProductId;
    private Long targetVendorItemId;
    private String vendorId;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Five fixed entries come first, then the five id fields, each overwriting its key on every
     * call.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "scp");
        mandatoryParams.put("eventName", "scp_item");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("targetProductId", targetProductId);
        mandatoryParams.put("targetItemId", targetItemId);
        mandatoryParams.put("targetVendorItemId", targetVendorItemId);
        mandatoryParams.put("outboundShippingId", outboundShippingId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    public static final class Builder {
    }
}
