/*
 * Describes an impression event on the review list page that carries product, vendor, rating,
 * review count and duration values, as a SchemaModel. getMandatory adds five constants and those
 * five values to the mandatory map and returns that map. The remaining getters return the extra
 * map and the fixed schema ID and version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 998
 * Schema Version	: 1
 **/
public final class ReviewReviewListSellerReviewTimeImpression implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String productId;
    private String vendorId;
    private Double rating;
    private Long numOfReview;
    private Long duration;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        // Category and type are both "impression" here, not "event" and "click" as in the click
        // schemas.
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "review_list_renewal_page");
        mandatory.put("eventName", "time_rlp_sr_tab");
        mandatory.put("productId", productId);
        mandatory.put("vendorId", vendorId);
        mandatory.put("rating", rating);
        mandatory.put("numOfReview", numOfReview);
        mandatory.put("duration", duration);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "998";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
