/*
 * Carries the schema 5725, version 1 record, a processing event in which domain, page name and
 * event name are all chosen by the caller. The Builder gathers those three strings, three Long
 * ids, an extraAttributes string and an optional search id. build() passes the Builder to the
 * private constructor, which copies each value. getMandatory() then writes them, with constant
 * logCategory and logType, into a map that the instance keeps and reuses.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 5725, schemaVersion: 1
public final class VideoStatus implements SchemaModel {
    /**
     * domain
     */
    @NonNull
    private String domain;
    /**
     * pageName
     */
    @NonNull
    private String pageName;
    /**
     * eventName
     */
    @NonNull
    private String eventName;
    /**
     * productId
     */
    @NonNull
    private Long productId;
    /**
     * itemId
     */
    @NonNull
    private Long itemId;
    /**
     * vendorItemId
     */
    @NonNull
    private Long vendorItemId;
    /**
     * extraAttributes
     */
    @NonNull
    private String extraAttributes;
    /**
     * 검색어 아이디
     */
    @Nullable
    private String searchId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "5725";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * The same map is refilled by each getMandatory() call and returned as one shared object.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // 필수 파라미터
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "event");
        // processing is the only logType in this package other than page, click and impression.
        // The event name is supplied by the caller, not fixed.
        mandatoryParams.put("logType", "processing");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);

        // productId
        mandatoryParams.put("productId", productId);
        // itemId
        mandatoryParams.put("itemId", itemId);
        // vendorItemId
        mandatoryParams.put("vendorItemId", vendorItemId);
        // extraAttributes
        mandatoryParams.put("extraAttributes", extraAttributes);
        // 검색 아이디
        mandatoryParams.put("searchId", searchId);
        // Ten keys are written. The three ids stay boxed Long numbers, and any value never set
        // appears as null.
        return mandatoryParams;
    }

    private VideoStatus(Builder builder) {
        domain = builder.domain;
        pageName = builder.pageName;
        eventName = builder.eventName;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        extraAttributes = builder.extraAttributes;
        searchId = builder.searchId;
        // Copies whatever extra entries the Builder holds at build time, and only those.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String domain;
        private String pageName;
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String extraAttributes;
        private String searchId;

        public VideoStatus build() {
            return new VideoStatus(this);
        }

        /**
         * domain
         */
        public Builder setDomain(@NonNull final String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * eventName
         */
        public Builder setEventName(@NonNull final String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * extraAttributes
         */
        public Builder setExtraAttributes(@NonNull final String extraAttributes) {
            // Stored as one string. Any structure inside it is built before this call and passed
            // through unchanged.
            this.extraAttributes = extraAttributes;
            return this;
        }

        /**
         * itemId
         */
        public Builder setItemId(@NonNull final Long itemId) {
            // Takes a boxed Long, so the id keeps its numeric type in the map. build() does not
            // check it for null.
            this.itemId = itemId;
            return this;
        }

        /**
         * pageName
         */
        public Builder setPageName(@NonNull final String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * productId
         */
        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 검색어ID
         */
        public Builder setSearchId(@Nullable final String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * vendorItemId
         */
        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }
}
