/*
 * Models a view of the review home page as a SchemaModel. Unlike the click events, it has no
 * eventName key, so getMandatory yields four constant entries. Its Builder has no putExtra, so a
 * built event starts with empty extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomePageView implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1038";
    }

    /**
     * The same map is refilled and returned on each call, so entries a caller adds remain
     * alongside the four constants.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "view");
        this.mandatoryParams.put("logType", "page");
        this.mandatoryParams.put("pageName", "review_home_page");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewHomePageView(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomePageView build() {
            return new ReviewReviewHomePageView(this);
        }
    }
}
