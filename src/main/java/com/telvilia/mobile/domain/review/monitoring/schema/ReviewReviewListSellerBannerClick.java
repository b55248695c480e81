/*
 * Describes the seller banner click on the product review list screen as a log event carrying
 * product, vendor item and vendor ids. getMandatory fills the mandatory map with five constant
 * names and the three id fields. getExtra returns the extras map as held.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

/**
 * 상품 리뷰 목록 화면 / 판매자 배너 클릭
 */
public final class ReviewReviewListSellerBannerClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String productId;
    private String vendorItemId;
    private String vendorId;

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
        return "926";
    }

    @Override
    public Map getMandatory() {
        // Each call overwrites the same eight keys in the map and returns that map itself rather
        // than a copy, so changes the caller makes persist in this object.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_rlp_sr_banner");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("vendorId", vendorId);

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
