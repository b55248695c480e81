/*
 * Logging schema record for an OK click in the comment step of the write_review page, carrying a
 * reviewType value beside fixed domain, category, type, page and event constants. getMandatory
 * writes six keys into mandatoryParams and returns that map, and getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewWriteReviewCommentOkClick implements SchemaModel {
    private String reviewType;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return "986";
    }

    public static final class Builder {
    }

    @Override
    public Map getMandatory() {
        // Shares its keys with the comment-cancel record; eventName is what separates the two in
        // the log.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_write_review_comment_ok");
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
