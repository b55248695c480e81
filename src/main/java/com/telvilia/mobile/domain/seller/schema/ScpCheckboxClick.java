/*
 * Describes a checkbox click on the scp page in the sdp domain, with vendor id and outbound
 * shipping id. Unlike the other click events here, its eventName is read from a field rather than
 * fixed. The Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ScpCheckboxClick implements SchemaModel {
    private static final String ID = "218";
    private static final String VERSION = "2";
    private Map<String, String> extraParams;
    private Map<String, Object> mandatoryParams;
    private String eventName;
    private Long outboundShippingId;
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
     * The eventName, vendorId and outboundShippingId fields are written into the mandatory map as
     * they stand, beside four fixed entries.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "scp");
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("vendorId", vendorId);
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
