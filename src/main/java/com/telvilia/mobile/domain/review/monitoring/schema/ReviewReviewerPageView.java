/*
 * Builds the log record for a page view of review_reviewer_page, with view and page as its
 * category and type. An instance is made through newBuilder().build(), which copies the builder's
 * extras map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 페이지 진입
 */
public final class ReviewReviewerPageView implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1107";
    }

    @Override
    public Map getMandatory() {
        // A view record writes four constant pairs and no eventName key, unlike the click records
        // here.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "review_reviewer_page");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewerPageView(Builder builder) {
        // putAll copies the entries, so this object does not share the builder's map.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private Map extras = new HashMap();

        /**
         * Each call creates a new instance with its own extra map.
         */
        public ReviewReviewerPageView build() {
            return new ReviewReviewerPageView(this);
        }
    }
}
