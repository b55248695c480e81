/*
 * Builds a page-view log record for the review list page, with "view" and "page" as its fixed
 * category and type and twelve Builder-supplied values filling the rest of the mandatory map. This
 * class has no static factory, so a caller creates the nested Builder directly through its
 * implicit public no-argument constructor, chains setters and calls build. The private constructor
 * copies every Builder field, and getMandatory writes them out on each call.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListPageView implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Each of these fields is assigned only in the constructor and read only by getMandatory.
     */
    private String eventName;
    private String productId;
    private String reviewType;
    /**
     * A boxed Boolean, so three states can reach the log: true, false or null.
     */
    private Boolean hasReviewOption;
    private String sourceType;
    private Long vendorItemId;
    private String sdpVisitKey;
    /**
     * reviewRating is a String here, so it is logged as text rather than as a number.
     */
    private String reviewRating;
    private String systemLanguage;
    private String reviewAutoTranslationStatus;
    private String sortBy;
    private String entryPoint;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "922";
    }

    @Override
    public Map getMandatory() {
        // Four constant entries are followed by twelve entries taken from fields, sixteen keys in
        // all. Every key is present even when its value is null.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("hasReviewOption", hasReviewOption);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("reviewRating", reviewRating);
        mandatoryParams.put("systemLanguage", systemLanguage);
        mandatoryParams.put("reviewAutoTranslationStatus", reviewAutoTranslationStatus);
        mandatoryParams.put("sortBy", sortBy);
        mandatoryParams.put("entryPoint", entryPoint);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "6";
    }

    /**
     * The assignment order does not matter because each line copies one independent field. Extras
     * are copied last into this instance's own map.
     */
    private ReviewReviewListPageView(Builder builder) {
        eventName = Builder.getEventName(builder);
        productId = Builder.getProductId(builder);
        reviewType = Builder.getReviewType(builder);
        hasReviewOption = Builder.getHasReviewOption(builder);
        sourceType = Builder.getSourceType(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        sdpVisitKey = Builder.getSdpVisitKey(builder);
        reviewRating = Builder.getReviewRating(builder);
        systemLanguage = Builder.getSystemLanguage(builder);
        reviewAutoTranslationStatus = Builder.getReviewAutoTranslationStatus(builder);
        sortBy = Builder.getSortBy(builder);
        entryPoint = Builder.getEntryPoint(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Created with new ReviewReviewListPageView.Builder(), because this class declares no
     * newBuilder factory.
     */
    public static final class Builder {
        private String eventName;
        private String productId;
        private String reviewType;
        private Boolean hasReviewOption;
        private String sourceType;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String reviewRating;
        private String systemLanguage;
        private String reviewAutoTranslationStatus;
        private String sortBy;
        private String entryPoint;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getEntryPoint(Builder builder) {
            return builder.entryPoint;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static Boolean getHasReviewOption(Builder builder) {
            return builder.hasReviewOption;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewAutoTranslationStatus(Builder builder) {
            return builder.reviewAutoTranslationStatus;
        }

        static String getReviewRating(Builder builder) {
            return builder.reviewRating;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        static String getSdpVisitKey(Builder builder) {
            return builder.sdpVisitKey;
        }

        static String getSortBy(Builder builder) {
            return builder.sortBy;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }

        static String getSystemLanguage(Builder builder) {
            return builder.systemLanguage;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        public ReviewReviewListPageView build() {
            return new ReviewReviewListPageView(this);
        }

        public Builder setEntryPoint(String entryPoint) {
            this.entryPoint = entryPoint;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Stored as given; nothing checks it against a fixed set of statuses.
         */
        public Builder setReviewAutoTranslationStatus(String reviewAutoTranslationStatus) {
            this.reviewAutoTranslationStatus = reviewAutoTranslationStatus;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setSortBy(String sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSystemLanguage(String systemLanguage) {
            this.systemLanguage = systemLanguage;
            return this;
        }

        /**
         * Takes a Long, so callers that hold the identifier as text must parse it first.
         */
        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
