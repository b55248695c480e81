/*
 * Describes one click log record for the title of the product review widget on the "sdp" page.
 * getMandatory merges five fixed entries with a vendor item id, a product id and a numeric rating.
 * It differs from the footer record only in its event name and id string.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewProductReviewWidgetTitleTopqrlpClick implements SchemaModel {
    private Map mandatoryParams;
    private Map extraParams;
    private String vendorItemId;
    private String productId;
    /**
     * Boxed Double, so a missing rating is null rather than 0.0, and it is passed on unchanged.
     */
    private Double rating;

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1815";
    }

    /**
     * The field values are stored as they are, nulls included, and put overwrites, so repeated
     * calls return the fields' current values under the same keys.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "sdp");
        this.mandatoryParams.put("eventName", "click_review_product_review_widget_title_topqrlp");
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
