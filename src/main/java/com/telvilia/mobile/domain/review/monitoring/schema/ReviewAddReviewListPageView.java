/*
 * Page-view log record for the add-review list page under the SchemaModel contract, with a fixed
 * id string and version "1".
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewAddReviewListPageView implements SchemaModel {
    private Map mandatoryFields;
    private Map extraFields;

    public static final class Builder {
    }

    @Override
    public String getId() {
        return "936";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Every call puts the same four entries again and returns the stored map itself, not a
        // copy.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "add_review_list_page");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
