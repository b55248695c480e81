/*
 * Builds the click record sent with event "srp_kps_expand_click" on the search results page. The
 * Builder collects search and product identifiers plus two counters. build() passes the builder to
 * the private constructor, which copies each value. getMandatory() then writes those values and
 * the fixed tags into one reused map. Nullable ids left unset stay null and still appear as keys
 * mapped to null, because HashMap accepts null values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpKpsExpandClick implements SchemaModel {
    /**
     * Reused across getMandatory() calls; each call overwrites the same twelve keys rather than
     * adding new ones.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private String searchId;
    @Nullable
    private String query;
    @Nullable
    private Long itemId;
    @Nullable
    private Long productId;
    @Nullable
    private Long vendorItemId;
    @NonNull
    private Long kpsCount;
    /**
     * Held as a Long rather than a Boolean, so this flag goes out as a number in whatever form the
     * caller passes.
     */
    @NonNull
    private Long isKpsClicked;

    public static SrpKpsExpandClick.Builder builder() {
        return new SrpKpsExpandClick.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_kps_expand_click");
        mandatoryParams.put("searchId", searchId);
        // The query goes out under the short key "q", the same key the other search-page records
        // use.
        mandatoryParams.put("q", query);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("kpsCount", kpsCount);
        mandatoryParams.put("isKpsClicked", isKpsClicked);

        return mandatoryParams;
    }

    private SrpKpsExpandClick(Builder builder) {
        this.searchId = builder.searchId;
        this.query = builder.query;
        this.itemId = builder.itemId;
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.kpsCount = builder.kpsCount;
        this.isKpsClicked = builder.isKpsClicked;

        // The entries are copied at build time, so the built record does not share the builder's
        // map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "6493";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each setter returns this so calls can be chained. build() may be called more than once, and
     * each call yields a separate record with its own maps.
     */
    public static final class Builder {
        private String searchId;
        private String query;
        private Long itemId;
        private Long productId;
        private Long vendorItemId;
        private Long kpsCount;
        private Long isKpsClicked;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpKpsExpandClick build() {
            return new SrpKpsExpandClick(this);
        }

        /**
         * Required field; set it before build() or "isKpsClicked" is logged as null.
         */
        public Builder setIsKpsClicked(@NonNull Long isKpsClicked) {
            this.isKpsClicked = isKpsClicked;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setKpsCount(@NonNull Long kpsCount) {
            this.kpsCount = kpsCount;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

}
