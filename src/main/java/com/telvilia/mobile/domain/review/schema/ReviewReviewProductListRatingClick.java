/*
 * Declares the click on the rating sort control of the review product list page, with mandatory
 * entries made of constant routing keys plus productId. getMandatory writes those entries into its
 * mandatory field and returns that map, and getId and getVersion give the fixed schema identity
 * sent with it.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewProductListRatingClick implements SchemaModel {
    // 소팅 대상 상품 ID
    @NonNull
    private String productId;
    private Map<String,Object> mandatory;
    private Map<String,Object> extra;

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_product_list");
        mandatory.put("eventName", "click_review_by_order_rating");
        mandatory.put("productId", productId);
        return mandatory;
    }

    @Override
    public String getId() {
        return "1074";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String,Object> extra = new HashMap<>();
    }
}
