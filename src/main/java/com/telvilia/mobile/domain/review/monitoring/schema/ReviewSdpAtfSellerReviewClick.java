/*
 * Builds the log record for a click on the sdp page, with three numeric item identifiers and a
 * visit key in its mandatory fields. The Builder's setters store these values, build() passes the
 * builder to the private constructor, which copies them into fields, and getMandatory writes them
 * after five constant pairs. Extras are copied from the builder's map in the same step.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpAtfSellerReviewClick implements SchemaModel {
    /**
     * Boxed Long, so an identifier that was never set stays null rather than becoming zero.
     */
    private Long productId;
    private Long vendorItemId;
    private Long itemId;
    private String sdpVisitKey;


    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1005";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "sdp");
        this.mandatory.put("eventName", "click_review_sdp_atf_seller_review");

        // Identifier values come after the constants; a null one is still stored as a key with a
        // null value, since HashMap allows that.
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("vendorItemId", this.vendorItemId);
        this.mandatory.put("itemId", this.itemId);
        this.mandatory.put("sdpVisitKey", this.sdpVisitKey);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long vendorItemId;
        private Long itemId;
        private String sdpVisitKey;
        private Map extras = new HashMap();


        /**
         * Stores the value for build(); a later call overwrites it, and the builder is returned
         * for chaining.
         */
        public Builder setProductId(final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * The visit key is kept as a String, unlike the three Long identifiers.
         */
        public Builder setSdpVisitKey(final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }


        public ReviewSdpAtfSellerReviewClick build() {
            return new ReviewSdpAtfSellerReviewClick(this);
        }
    }

    /**
     * Copies each builder field at build time, so changing the builder afterwards does not alter
     * this record.
     */
    private ReviewSdpAtfSellerReviewClick(Builder builder) {
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.extra.putAll(builder.extras);
    }

}
