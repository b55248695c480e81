/*
 * Describes a click on delete for a review on the my review list page. getMandatory() writes the
 * review id with five constant keys into the instance map, and getId() and getVersion() return
 * fixed strings.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
public final class ReviewMyReviewListItemDeleteClick implements SchemaModel{

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull private String reviewId;

    @Override
    public String getId() {
        return "953";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each call rewrites the same six keys and returns the field map itself rather than a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "my_review_list_page");
        mandatoryParams.put("eventName", "click_review_delete");
        mandatoryParams.put("reviewId", reviewId);

        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
