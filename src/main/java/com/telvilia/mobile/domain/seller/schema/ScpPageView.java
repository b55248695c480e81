/*
 * Describes the scp page view in the sdp domain, reporting vendor id, outbound shipping id, source
 * type and web pcid. Like the cdp page view, its mandatory fields contain no eventName key. The
 * Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ScpPageView implements SchemaModel {
    private static final String ID = "213";
    private static final String VERSION = "3";
    private Map<String, String> extraParams;
    private Map<String, Object> mandatoryParams;
    private Long outboundShippingId;
    private String sourceType;
    private String vendorId;
    private String webPcid;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Writes four fixed entries followed by the four field values; a null field is still written
     * under its key.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "scp");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("outboundShippingId", outboundShippingId);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("webPcid", webPcid);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    public static final class Builder {
    }
}
