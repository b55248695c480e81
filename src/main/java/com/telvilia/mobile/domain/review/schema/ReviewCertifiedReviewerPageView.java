/*
 * Logs a view of the certified reviewer's own page as event "955", version "1", with category
 * "view" and type "page". It has no typed fields, and getMandatory returns four constant entries.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 인증탐험가_나의탐험 페이지 뷰
 */
public final class ReviewCertifiedReviewerPageView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "955";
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
        mandatoryParams.put("domain", "reivew");
        // As a page-view event it carries no "eventName" entry.
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "certified_reviewer_page");
        return mandatoryParams;
    }

    private ReviewCertifiedReviewerPageView(Builder builder) {
        // Copies whatever the builder's map holds at build time.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewCertifiedReviewerPageView build() {
            return new ReviewCertifiedReviewerPageView(this);
        }
    }
}
