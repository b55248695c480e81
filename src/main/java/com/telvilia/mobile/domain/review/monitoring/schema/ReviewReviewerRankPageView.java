/*
 * Builds the log record for a page view of review_reviewer_rank_page, with view and page as its
 * category and type. newBuilder().build() creates the instance, and the private constructor copies
 * the builder's extras map into it.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 랭킹 페이지 진입
 */
public final class ReviewReviewerRankPageView implements SchemaModel {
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
        return "1046";
    }

    @Override
    public Map getMandatory() {
        // A view record writes four constant pairs and no eventName key.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "review_reviewer_rank_page");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewerRankPageView(Builder builder) {
        // putAll copies the entries rather than sharing the builder's map.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private Map extras = new HashMap();

        /**
         * Each call returns a new instance with its own extra map.
         */
        public ReviewReviewerRankPageView build() {
            return new ReviewReviewerRankPageView(this);
        }
    }
}
