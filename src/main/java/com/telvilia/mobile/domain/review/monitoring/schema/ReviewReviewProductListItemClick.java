/*
 * Describes the list item click on the review product list screen as a log event carrying a
 * product id. getMandatory puts five constant names plus productId into the mandatory map and
 * returns it, and getExtra returns the extras map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * 리뷰 상품 목록 화면 / 목록 아이템 클릭
 */
public final class ReviewReviewProductListItemClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String productId;

    //--------------------------------------------------
    // SchemaModel Implements
    //--------------------------------------------------
    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1076";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_product_list");
        mandatoryParams.put("eventName", "click_review_by_list_item");
        // productId is the only variable value. Everything above it is fixed for this event,
        // including a page name that differs from the review list events.
        mandatoryParams.put("productId", productId);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
    }
}
