/*
 * Describes a click on the edit action of an item in the user's own review list as a SchemaModel.
 * getMandatory writes the reviewId field with constant domain, category, type, page and event
 * entries into the mandatory map and returns that map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewMyReviewListItemEditClick implements SchemaModel {

    private Map mandatory;

    private Map extra;

    private String reviewId;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "952";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "my_review_list_page");
        mandatory.put("eventName", "click_review_edit");
        mandatory.put("reviewId", reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

    }
}
