/*
 * Logging schema record for the OK click on the write-review tutorial page, carrying an isSkip
 * flag beside fixed constants and reporting schema version 2. getMandatory writes six keys into
 * mandatoryParams and returns that map, and getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewWriteReviewTutorialOkClick implements SchemaModel {
    private Boolean isSkip;

    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return "981";
    }

    public static final class Builder {
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_tutorial_page");
        mandatoryParams.put("eventName", "click_write_review_tutorial_ok");
        // isSkip is a Boolean object, so it may be logged as true, false or null.
        mandatoryParams.put("isSkip", isSkip);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
