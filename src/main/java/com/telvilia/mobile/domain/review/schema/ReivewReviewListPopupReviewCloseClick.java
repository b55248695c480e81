/*
 * Describes the click that closes the review popup on the review list page, as a SchemaModel.
 * getMandatory writes five constant entries plus the product ID into the mandatory map and returns
 * that same map. getExtra, getId and getVersion return the extra map and the schema's fixed ID and
 * version.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema ID		: 949
 * Schema Version	: 1
 **/
public final class ReivewReviewListPopupReviewCloseClick implements SchemaModel {

    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String productId;

    public static final class Builder {
        private Map<String, Object> values = new HashMap<String, Object>();

    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_list_renewal_page");
        mandatory.put("eventName", "click_popup_review_close_sdp");
        // The product ID is the only per-event value, and repeated calls overwrite the same keys
        // rather than adding new ones.
        mandatory.put("productId", productId);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "949";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
