/*
 * Logging schema record for a click that enlarges a photo on the write_review page, carrying a
 * reviewType value beside fixed domain, category, type, page and event constants. getMandatory
 * writes six keys into mandatoryParams and returns that map, and getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewWriteReviewEnlargephotoClick implements SchemaModel {
    private String reviewType;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return "989";
    }

    public static final class Builder {
    }

    @Override
    public Map getMandatory() {
        // reviewType is passed through unchanged, so a null value is logged as null.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_write_review_enlargephoto");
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
