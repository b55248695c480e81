/*
 * Describes a click on one review in the review list page, as a SchemaModel. getMandatory fills
 * the mandatory map with five constant entries plus the product ID, review ID and rank, then
 * returns the map itself. The other getters return the extra map and the fixed schema ID and
 * version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1054
 * Schema Version	: 1
 **/
public final class ReviewReviewListItemClick implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String productId;
    private String reviewId;
    /**
     * Boxed, so the rank may be null, and it is stored in the map unchanged.
     */
    private Long rank;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_list_renewal_page");
        mandatory.put("eventName", "click_review_list_detail");
        mandatory.put("productId", productId);
        mandatory.put("reviewId", reviewId);
        mandatory.put("rank", rank);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1054";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
