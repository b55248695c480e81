/*
 * Describes a page view of the seller evaluation page, as a SchemaModel with no per-event fields.
 * getMandatory writes four constant entries into the mandatory map and returns it. getExtra, getId
 * and getVersion return the extra map and the fixed schema ID and version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 1127
 * Schema Version	: 1
 **/
public final class ReviewReviewWriteSellerPageView implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "seller_evaluation_page");
        // No eventName entry is written for this page-view schema.
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1127";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
