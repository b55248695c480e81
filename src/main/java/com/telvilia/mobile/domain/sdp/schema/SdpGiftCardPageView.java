/*
 * Builds a page-view log record for a gift card page, carrying product ids, the visit key, search
 * context and the category, promotion and share-channel values through its Builder into the map
 * returned by getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGiftCardPageView implements SchemaModel {

    /**
     * The same map is rewritten and returned on every getMandatory call, so all callers see one
     * instance.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras in the constructor; the builder can change afterwards
     * without affecting this event.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String query;
    private String searchId;
    private Long rank;
    private String sourceType;
    private String categoryId;
    private String promotionId;
    private String shareChannel;

    private SdpGiftCardPageView(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.rank = builder.rank;
        this.sourceType = builder.sourceType;
        this.categoryId = builder.categoryId;
        this.promotionId = builder.promotionId;
        this.shareChannel = builder.shareChannel;

        extraParams.putAll(builder.extras);
    }

    public static  Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Unlike the click and impression records in this package, this record writes no eventName
        // entry; it is marked only by the view category and the page type.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","view");
        mandatoryParams.put("logType","page");
        mandatoryParams.put("pageName","sdp");

        // The remaining values pass through as set on the builder, each stored as a null entry
        // when left unset.
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // The query is stored under the short key q, not under its field name.
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        // rank is a Long object, so a missing rank stays null instead of becoming zero.
        mandatoryParams.put("rank", this.rank);
        mandatoryParams.put("sourceType", this.sourceType);
        mandatoryParams.put("categoryId", this.categoryId);
        mandatoryParams.put("promotionId", this.promotionId);
        mandatoryParams.put("shareChannel", this.shareChannel);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        // Fixed schema identifier for this event.
        return "1772";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "1";
    }



    /**
     * Setters return the builder so calls chain, and every field starts as null until set. Each
     * build call produces a new event from the values set so far; later builder changes don't
     * alter events already built.
     */
    public final static class Builder {

        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String query;
        private String searchId;
        private Long rank;
        private String sourceType;
        private String categoryId;
        private String promotionId;
        private String shareChannel;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }
        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }
        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }
        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        public Builder setPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }
        public Builder setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
            return this;
        }

        public SdpGiftCardPageView build() {
            return new SdpGiftCardPageView(this);
        }
    }
}
