/*
 * Describes the save click on the seller evaluation page, as a SchemaModel that carries no
 * per-event values. getMandatory writes five constant entries into the mandatory map and returns
 * that map. getExtra, getId and getVersion return the extra map and the fixed schema ID and
 * version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1128
 * Schema Version	: 1
 **/
public final class ReviewReviewWriteSellerSaveClick implements SchemaModel {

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
        mandatory.put("pageName", "seller_evaluation_page");
        mandatory.put("eventName", "click_seller_evaluation_save");
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1128";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
