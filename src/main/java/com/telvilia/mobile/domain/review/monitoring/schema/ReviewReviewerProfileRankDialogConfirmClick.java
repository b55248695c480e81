/*
 * Builds the log record for a click on the review_reviewer_page page whose event name is
 * click_review_rank_dialog_reviewable_product. The Builder collects extras, build() passes them to
 * the private constructor, and getMandatory supplies five constant pairs.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 내가 리뷰어 랭킹 (팝업) 확인 클릭
 */
public final class ReviewReviewerProfileRankDialogConfirmClick implements SchemaModel {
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
        return "1018";
    }

    @Override
    public Map getMandatory() {
        // Refilled on each call with fixed values, so repeated calls return the same unchanged map
        // object.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        // The record is sent under this event name, whatever the class is called.
        this.mandatory.put("eventName", "click_review_rank_dialog_reviewable_product");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();


        public Builder addExtra(String key, Object value) {
            // Repeated keys keep only the last value given.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerProfileRankDialogConfirmClick build() {
            return new ReviewReviewerProfileRankDialogConfirmClick(this);
        }
    }

    private ReviewReviewerProfileRankDialogConfirmClick(Builder builder) {

        // Copies the builder's entries, so a builder reused after build() does not change this
        // record.
        this.extra.putAll(builder.extras);
    }
}
