/*
 * Builds the record sent with event "srp_kps_expand_swipe" and log type "swipe" on the search
 * results page. The Builder gathers the search id, query, item, product and vendor item ids, and
 * the last swipe page. build() passes the builder to the private constructor, which copies each
 * value. getMandatory() then writes those values beside the fixed tags into one reused map. Ids
 * left unset stay in the map as keys with null values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpKpsExpandScroll implements SchemaModel {
    /**
     * Reused across calls; each getMandatory() call overwrites the same eleven keys.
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
    private Long lastSwipePage;

    public static SrpKpsExpandScroll.Builder builder() {
        return new SrpKpsExpandScroll.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        // The record goes out as "swipe" with a swipe event name, whatever the class name
        // suggests. Receivers see only these strings.
        mandatoryParams.put("logType", "swipe");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_kps_expand_swipe");
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("q", query);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // The page value is passed through unchanged as a Long; no range check is made here.
        mandatoryParams.put("lastSwipePage", lastSwipePage);

        return mandatoryParams;
    }

    private SrpKpsExpandScroll(Builder builder) {
        this.searchId = builder.searchId;
        this.query = builder.query;
        this.itemId = builder.itemId;
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.lastSwipePage = builder.lastSwipePage;

        // The copy taken at build time keeps later builder changes out of this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "6495";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The setters return this for chaining. The constructor reads the builder's fields directly,
     * so a builder can be reused after build() without affecting earlier records.
     */
    public static final class Builder {
        private String searchId;
        private String query;
        private Long itemId;
        private Long productId;
        private Long vendorItemId;
        private Long lastSwipePage;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpKpsExpandScroll build() {
            return new SrpKpsExpandScroll(this);
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Required value; call it before build().
         */
        public Builder setLastSwipePage(@NonNull Long lastSwipePage) {
            this.lastSwipePage = lastSwipePage;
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
