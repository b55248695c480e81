/*
 * Declares the click event for an item on the review product list page, whose mandatory entries
 * are constant domain, category, type, page and event keys plus productId. getMandatory writes
 * them into the mandatory field and returns that same map, while getId and getVersion give the
 * fixed schema identity.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewProductListItemClick implements SchemaModel {
    // 상품 ID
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
        mandatory.put("eventName", "click_review_by_list_item");
        mandatory.put("productId", productId);
        return mandatory;
    }

    @Override
    public String getId() {
        return "1076";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String,Object> extra = new HashMap<>();
    }
}
