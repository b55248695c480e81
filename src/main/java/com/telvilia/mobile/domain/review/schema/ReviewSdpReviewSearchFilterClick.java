/*
 * Describes a review search filter click on the sdp page, as a SchemaModel. getMandatory writes
 * five constant entries plus the product ID and the search query into the mandatory map and
 * returns that map. The other getters return the extra map and the fixed schema ID and version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1109
 * Schema Version	: 1
 **/
public final class ReviewSdpReviewSearchFilterClick implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String productId;
    private String query;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "click_sdp_review_search_filter");
        mandatory.put("productId", productId);
        // The query goes under the short key "q", not "query".
        mandatory.put("q", query);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1109";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
