/*
 * Declares the click on the report action of the review detail page as a SchemaModel with a fixed
 * id and version. getMandatory adds only constant domain, category, type, page and event entries,
 * so no caller data enters that map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewDetailReviewReportClick implements SchemaModel {

    private Map mandatory;

    private Map extra;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1034";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "click_review_report");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

    }
}
