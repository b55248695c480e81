/*
 * Describes a review click event on the sdp page named click_review_review_widget_srsummery, with
 * the same domain, category, type and page keys as the other sdp widget clicks plus productId.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewSdpBtfReviewWidgetSellerSummaryClick implements SchemaModel {

    private Map mandatoryParams;

    private Map extraParams;

    private String productId;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1011";
    }

    @Override
    public Map getMandatory() {
        // Writes the fixed keys and productId into mandatoryParams on each call and returns that
        // same map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_review_widget_srsummery");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {

    }
}
