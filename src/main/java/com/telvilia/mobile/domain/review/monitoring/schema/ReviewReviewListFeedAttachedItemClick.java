/*
 * Builds the log record for a click event on the review list page that carries four
 * caller-supplied string identifiers next to the constant domain, category, type, page and event
 * entries. The Builder setters hold the values until build(). The private constructor copies them
 * into fields, and getMandatory merges those fields with the constants each time it runs. Extras
 * travel apart from these fields, through putExtra into the Builder and out again through
 * getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListFeedAttachedItemClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String mediaId;
    private String reviewId;
    private String mediaType;
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "974";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_feed_attached_item");
        // Any of these four identifiers that was not set goes in as a null value, not as a missing
        // key. HashMap keeps no insertion order, so the order of these puts carries no meaning.
        mandatoryParams.put("mediaId", mediaId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("mediaType", mediaType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    private ReviewReviewListFeedAttachedItemClick(Builder builder) {
        mediaId = Builder.getMediaId(builder);
        reviewId = Builder.getReviewId(builder);
        mediaType = Builder.getMediaType(builder);
        productId = Builder.getProductId(builder);
        // Extras are copied after the named fields, but they land in a separate map, so an extra
        // using a key such as "reviewId" does not override the mandatory entry.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Holds no validation, so any mix of set and unset fields, including none at all, still builds
     * an instance.
     */
    public static final class Builder {
        private String mediaId;
        private String reviewId;
        private String mediaType;
        private String productId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getMediaId(Builder builder) {
            return builder.mediaId;
        }

        static String getMediaType(Builder builder) {
            return builder.mediaType;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewListFeedAttachedItemClick build() {
            return new ReviewReviewListFeedAttachedItemClick(this);
        }

        /**
         * A repeated key keeps only the later value, and a null key is allowed because the map is
         * a HashMap.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
