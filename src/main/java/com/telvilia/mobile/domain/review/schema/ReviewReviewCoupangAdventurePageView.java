/*
 * Models a page-view log entry for the review domain as a SchemaModel that has no per-event
 * fields. getMandatory returns four constant key/value pairs, getExtra returns the extras map, and
 * getId and getVersion name the schema. Instances come only from newBuilder().build(), because the
 * constructor is private.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewCoupangAdventurePageView implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every call puts the same constant pairs back into the instance's own map. Repeated calls
        // therefore return the same map object with the same entries.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_coupang_adventure_page");
        return mandatoryParams;
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public ReviewReviewCoupangAdventurePageView build() {
            return new ReviewReviewCoupangAdventurePageView(this);
        }
    }

    private ReviewReviewCoupangAdventurePageView(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // This fixed id differs from the id of each sibling review schema class. getVersion pairs
        // it with "1".
        return "1106";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
