/*
 * Logging schema record for a cancel click in the comment step of the write_review page, logged
 * with a reviewType value beside fixed domain, category, type, page and event constants.
 * getMandatory writes six keys into mandatoryParams and returns that map, and getExtra returns
 * extraParams unchanged.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewWriteReviewCommentCancelClick implements SchemaModel {
    private String reviewType;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return "987";
    }

    public static final class Builder {
    }

    @Override
    public Map getMandatory() {
        // Same key set as the comment-ok record; only the eventName constant tells the two apart.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_write_review_comment_cancel");
        mandatoryParams.put("reviewType", reviewType);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
