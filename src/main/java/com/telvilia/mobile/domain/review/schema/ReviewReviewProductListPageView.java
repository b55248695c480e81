/*
 * Models a page view of the review product list page, so its mandatory map holds domain, the view
 * category, the page type and the page name, with no eventName or payload fields.
 * newBuilder().build() is the only creation path; the private constructor copies the Builder's
 * extra map.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewProductListPageView implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "review_product_list");
        return mandatory;
    }

    private ReviewReviewProductListPageView(Builder builder) {
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1073";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        /**
         * No method shown adds to this map, so built objects start with empty extras.
         */
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewProductListPageView build() {
            return new ReviewReviewProductListPageView(this);
        }

    }
}
