/*
 * Describes the confirm click on the seller evaluation dialog during advanced review writing, as a
 * SchemaModel with no per-event fields. getMandatory writes only five constant entries into the
 * mandatory map and returns that map, so each call writes the same five values. The other getters
 * return the extra map and the fixed schema ID and version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1122
 * Schema Version	: 1
 **/
public final class ReviewReviewWriteSellerEvaluationDialogConfirmClick implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_advanced_write");
        mandatory.put("eventName", "click_seller_evaluation_dialog_confirm");
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1122";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
