/*
 * Describes an impression record on the sdp page whose event name is
 * impression_review_sdp_atfload. getMandatory writes five constant pairs and then four string
 * identifiers into the mandatory field and returns it, and getExtra returns the extra field as it
 * stands. getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * SDP ATF 노출
 */
public final class ReviewSdpAtfSellerReviewImpression implements SchemaModel {

    /**
     * Held as Strings, whereas the click record for the same page holds the item identifiers as
     * Long.
     */
    private String productId;
    private String itemId;
    private String vendorItemId;
    private String sdpVisitKey;

    private Map mandatory;
    private Map extra;


    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getId() {
        return "1117";
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Constants go in first, then the four identifier fields in declaration order.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "impression");
        this.mandatory.put("logType", "impression");
        this.mandatory.put("pageName", "sdp");
        this.mandatory.put("eventName", "impression_review_sdp_atfload");
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("itemId", this.itemId);
        this.mandatory.put("vendorItemId", this.vendorItemId);
        this.mandatory.put("sdpVisitKey", this.sdpVisitKey);
        return this.mandatory;
    }

    public static final class Builder {
    }
}
