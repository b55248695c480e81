/*
 * Describes a page-view record for the review home page as a SchemaModel, with logCategory "view"
 * and logType "page". Unlike the click records in this package, its mandatory map carries no
 * eventName entry.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomePageView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "1038";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Writes four constant entries into the instance's map on each call and returns that same map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_home_page");
        return mandatoryParams;
    }

    private ReviewReviewHomePageView(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder offers only build; the constructor still copies its extraParams map into the
     * instance.
     */
    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewHomePageView build() {
        return new ReviewReviewHomePageView(this);
        }
    }
}
