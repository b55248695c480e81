/*
 * Logs a click on an attached image on the review detail page as event "1053", version "1". Only
 * extras pass through the Builder. getMandatory returns constant domain, category, type, page and
 * event-name entries.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 상세 페이지(new) - 첨부 이미지
 */
public final class ReviewDetailReviewAttachedImageClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1053";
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
        // Every call puts the same five constants into the reused map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_new_attached_image");
        return mandatoryParams;
    }

    private ReviewDetailReviewAttachedImageClick(Builder builder) {
        // Takes a snapshot of the builder's extras at build time.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewDetailReviewAttachedImageClick build() {
            return new ReviewDetailReviewAttachedImageClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // null keys and values are accepted as given, and a repeated key keeps only the last
            // value.
            extraParams.put(key, value);
            return this;
        }
    }
}
