/*
 * Describes one impression record for the page named "sdp" and yields its log parameters as two
 * maps. A caller gets a Builder from builder(), sets any of the four optional identifiers, and
 * calls build(), which copies them into a new instance. getMandatory() then writes fixed keys plus
 * those identifiers into a map owned by the instance, while getExtra() returns the extras copied
 * at build time. getId() and getVersion() return constant strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HandleBarPddList implements SchemaModel {
    /**
     * Nullable because none of the four builder setters is required; an identifier that was never
     * set reaches the map as a null value.
     */
    @Nullable
    private Long vendorItemId;

    @Nullable
    private Long productId;

    @Nullable
    private Long itemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Filled only inside getMandatory(); each call overwrites the same nine keys, so repeated
     * calls never grow the map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map rather than a copy, so entries a caller adds after build() stay on
        // this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These five entries are literals and are the same for every instance; only the last four
        // come from fields.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "handle_bar_pdd_list");
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        return mandatoryParams;
    }

    private HandleBarPddList(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // putAll copies the entries, so later changes to the builder's map do not reach an
        // instance that was already built.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id string, the same for every instance and independent of field values;
        // getVersion() supplies its companion version string.
        return "1383";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters return this so calls can be chained; build() may be called more than once, and each
     * call snapshots the builder's current values into a new instance.
     */
    public static final class Builder {
        private Long vendorItemId;

        private Long productId;

        private Long itemId;

        private String sdpVisitKey;

        private Map<String, Object> extraParams = new HashMap<>();

        public HandleBarPddList build() {
            return new HandleBarPddList(this);
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
    }

}
