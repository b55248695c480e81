/*
 * Logging schema record for a click on the attach control of the write_review page, carrying a
 * single reviewType value beside fixed domain, category, type, page and event constants.
 * getMandatory writes those six keys into mandatoryParams and returns that map, and getExtra
 * returns extraParams as held.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewWriteReviewAttachClick implements SchemaModel {
    private String reviewType;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return "988";
    }

    public static final class Builder {
    }

    @Override
    public Map getMandatory() {
        // reviewType is logged exactly as held, including a null value.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_write_review_attach");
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
