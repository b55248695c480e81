/*
 * Builds a click-event log record for a direct gift card purchase on the page, carrying product
 * ids, the visit key and search context (query, search id, rank, source type) through its Builder
 * into the map returned by getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGiftCardDirectPurchase implements SchemaModel {

    /**
     * Reused map: each getMandatory call overwrites the same keys and returns this instance rather
     * than a copy.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Filled once from the builder's extras at construction; later builder changes don't reach it.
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

    private SdpGiftCardDirectPurchase(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.rank = builder.rank;
        this.sourceType = builder.sourceType;

        extraParams.putAll(builder.extras);
    }

    public static  Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Fixed fields are written first, then the per-event values, each of which is null if
        // never set on the builder.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","sdp");
        mandatoryParams.put("eventName","sdp_gift_card_direct_purchase");

        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // The query is stored under the short key q rather than under its field name, so readers
        // of the map must look it up as q.
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        // rank is kept as a Long object, so an unset rank appears as null rather than zero.
        mandatoryParams.put("rank", this.rank);
        mandatoryParams.put("sourceType", this.sourceType);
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
        return "1773";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "2";
    }



    /**
     * Every setter returns the builder for chaining; fields not set stay null, rank included,
     * since it is a Long object. build can be called more than once, each time making a new event.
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

        public SdpGiftCardDirectPurchase build() {
            return new SdpGiftCardDirectPurchase(this);
        }
    }
}
