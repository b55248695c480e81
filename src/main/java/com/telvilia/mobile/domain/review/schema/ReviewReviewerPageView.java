/*
 * Describes a page-view record for the reviewer page, with logCategory "view" and logType "page",
 * carrying no ids and no eventName. The Builder's only method is build(), which hands the
 * Builder's map to the private constructor.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 소개 페이지 진입
 */
public final class ReviewReviewerPageView implements SchemaModel {

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call rewrites these four fixed entries into the same map and returns it live.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_reviewer_page");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1107";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewerPageView(Builder builder) {
        // Copies whatever the builder's map contains into this instance.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewerPageView build() {
            return new ReviewReviewerPageView(this);
        }

    }
}
