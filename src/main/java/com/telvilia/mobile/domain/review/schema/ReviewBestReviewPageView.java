/*
 * Logs a view of the best-review page as event "1028", version "1", with category "view" and type
 * "page". It has no typed fields, and getMandatory returns four constant entries.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰_베스트리뷰 페이지 뷰
 */
public final class ReviewBestReviewPageView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1028";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // As a page-view event it has no "eventName" entry, unlike the click events for the same
        // page.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_best_review_page");
        return mandatoryParams;
    }

    private ReviewBestReviewPageView(Builder builder) {
        // Copies whatever the builder's map holds when build() runs.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewBestReviewPageView build() {
            return new ReviewBestReviewPageView(this);
        }
    }
}
