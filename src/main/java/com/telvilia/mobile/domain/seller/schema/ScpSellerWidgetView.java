/*
 * Describes an impression of the seller widget on the scp page in the sdp domain, reporting vendor
 * id and vendor item ids. The Builder declares no members.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ScpSellerWidgetView implements SchemaModel {
    private static final String ID = "56";
    private static final String VERSION = "1";
    private Map<String, String> extraParams;
    private Map<String, Object> mandatoryParams;
    private String vendorId;
    /**
     * Held as one String rather than a collection, so any list of ids reaches the map as a single
     * value.
     */
    private String vendorItemIds;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Five constant entries plus the two vendor fields go into the same map on each call.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "scp");
        mandatoryParams.put("eventName", "seller_widget");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("vendorItemIds", vendorItemIds);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    public static final class Builder {
    }
}
