/*
 * Describes one click log record for the footer of the product review widget on the "sdp" page.
 * getMandatory merges five fixed entries with a vendor item id, a product id and a numeric rating,
 * and returns them in one map. getExtra, getId and getVersion return the other parts of the
 * record.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewProductReviewWidgetFooterTopqrlpClick implements SchemaModel {
    private Map mandatoryParams;
    private Map extraParams;
    private String vendorItemId;
    private String productId;
    /**
     * Kept boxed, so an absent rating is null and not 0.0; getMandatory stores it without
     * conversion.
     */
    private Double rating;

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1816";
    }

    /**
     * The three field values go into the map as they are, including nulls, and put replaces
     * earlier values, so each call reflects the fields' current state.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "sdp");
        this.mandatoryParams.put("eventName", "click_review_product_review_widget_footer_topqrlp");
        this.mandatoryParams.put("vendorItemId", this.vendorItemId);
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("rating", this.rating);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
