/*
 * Describes a click event logged on the sdp page when a top banner is closed, in the shape a
 * SchemaModel logger reads: a schema id and version, a map of mandatory fields and a map of extra
 * fields. Each call to getMandatory writes four fixed values and every event field into the same
 * mandatoryParams map and returns that map. A later call therefore overwrites the same keys rather
 * than adding new ones.
 */
package com.telvilia.mobile.domain.sdp.common.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpTopBannerClosing implements SchemaModel {
    /**
     * getMandatory returns this field itself, so whoever holds the result sees later writes to it.
     */
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    private String eventName;
    private String productId;
    private String itemId;
    private String vendorItemId;
    private String sdpVisitKey;
    private String testAbGroup;
    private String bannerType;
    private String adsProductId;
    private String adsItemId;
    private String adsVendorItemId;
    private String adsOriginalPrice;
    private String adsSalesPrice;
    private String adsRatingCount;
    private String adsRatingPercent;
    private String adsDiscountRate;
    private String closing;

    public static final class Builder {
        private Map<String, Object> params = new HashMap();
    }

    @Override // com.telvilia.mobile.logger.SchemaModel
    public String getId() {
        return "2840";
    }

    @Override // com.telvilia.mobile.logger.SchemaModel
    public String getVersion() {
        return "1";
    }

    @Override // com.telvilia.mobile.logger.SchemaModel
    public Map<String, Object> getMandatory() {
        // These four entries mark the event as a click in the sdp domain on the sdp page, and they
        // are rewritten on every call.
        this.mandatoryParams.put("domain", "sdp");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "sdp");
        // Each field is put as it stands, so a field that was never set is passed to put as null
        // under its key.
        this.mandatoryParams.put("eventName", this.eventName);
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("itemId", this.itemId);
        this.mandatoryParams.put("vendorItemId", this.vendorItemId);
        this.mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        this.mandatoryParams.put("testAbGroup", this.testAbGroup);
        this.mandatoryParams.put("bannerType", this.bannerType);
        this.mandatoryParams.put("adsProductId", this.adsProductId);
        this.mandatoryParams.put("adsItemId", this.adsItemId);
        this.mandatoryParams.put("adsVendorItemId", this.adsVendorItemId);
        this.mandatoryParams.put("adsOriginalPrice", this.adsOriginalPrice);
        this.mandatoryParams.put("adsSalesPrice", this.adsSalesPrice);
        this.mandatoryParams.put("adsRatingCount", this.adsRatingCount);
        this.mandatoryParams.put("adsRatingPercent", this.adsRatingPercent);
        this.mandatoryParams.put("adsDiscountRate", this.adsDiscountRate);
        this.mandatoryParams.put("closing", this.closing);
        return this.mandatoryParams;
    }

    @Override // com.telvilia.mobile.logger.SchemaModel
    public Map<String, Object> getExtra() {
        // Returned as held; nothing in this class adds entries to it.
        return this.extraParams;
    }
}
