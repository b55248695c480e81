/*
 * Builds the payload for a review click event on the sdp page named
 * click_sdp_review_search_filter, carrying a product id and a search keyword. The Builder collects
 * both plus extras; build() passes the builder to the private constructor, which copies the values
 * so the instance holds its own data for the SchemaModel getters.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpBtfReviewWidgetSearchFilterClick implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String productId;

    private String searchKeyword;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1012";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_sdp_review_search_filter");
        mandatoryParams.put("productId", productId);
        // searchKeyword goes in as it was set on the builder; if setSearchKeyword was never called
        // it is null, and the key still appears with a null value.
        mandatoryParams.put("searchKeyword", searchKeyword);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewSdpBtfReviewWidgetSearchFilterClick(Builder builder) {
        this.productId = builder.productId;
        this.searchKeyword = builder.searchKeyword;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String productId;

        private String searchKeyword;

        private Map extraParams = new HashMap();

        public ReviewSdpBtfReviewWidgetSearchFilterClick build() {
            return new ReviewSdpBtfReviewWidgetSearchFilterClick(this);
        }

        /**
         * Extras are kept apart from the mandatory map and returned by getExtra; a repeated key
         * keeps only the last value.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }
    }
}
