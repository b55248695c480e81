/*
 * Describes a successful save of an advanced review write, as a click-type SchemaModel event.
 * getMandatory puts five constant entries and the review ID into the mandatory map and returns
 * that map itself. getExtra, getId and getVersion return the extra map and the fixed schema ID and
 * version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1066
 * Schema Version	: 1
 **/
public final class ReivewReviewWriteSaveSucceedClick implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String reviewId;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_advanced_write");
        mandatory.put("eventName", "tracking_review_advanced_write_save_succeed");
        // The review ID is the only value here that varies between events.
        mandatory.put("reviewId", reviewId);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1066";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
