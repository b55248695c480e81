/*
 * Produces the impression-log payload for a badge on the sdp page. Builder setters fill three ids
 * marked @NonNull and three values marked @Nullable. The private constructor copies them, and
 * getMandatory() lays them out in a map next to fixed domain, category, type, page and event-name
 * entries. Optional values that were never set still appear as keys with null values. Extras are
 * copied from the builder's map once, at construction.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBadgeInfo implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Logged under the key isLoyaltyMember rather than the field name. Being a Boolean wrapper, it
     * gives three logged states: true, false and null.
     */
    @Nullable
    private Boolean loyaltyMember;

    @Nullable
    private String widgetName;

    /**
     * Empty until the first getMandatory() call fills it. Later calls put the same keys again, so
     * the contents stay identical.
     */
    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "impression");
        mandatoryMap.put("logType", "impression");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "sdp_badge_info");

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

         // Nullable fields are put regardless of value, so an unset visit key yields an entry
         // sdpVisitKey -> null rather than a missing key.
         mandatoryMap.put("sdpVisitKey", sdpVisitKey);

         mandatoryMap.put("isLoyaltyMember", loyaltyMember);

         mandatoryMap.put("widgetName", widgetName);

        // Eleven entries: five fixed routing values and six field values. Because the live field
        // is returned, keys a caller adds to the map survive into later calls.
        return mandatoryMap;
    }
    private SdpBadgeInfo(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.loyaltyMember = builder.loyaltyMember;
        this.widgetName = builder.widgetName;
        // putAll copies the entries, so later edits to the builder's extras map do not reach this
        // instance.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "1388";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Boolean loyaltyMember;

        private String widgetName;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call builds a separate instance, so reusing the builder after a build does not
         * alter events already built.
         */
        public SdpBadgeInfo build() {
            return new SdpBadgeInfo(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setLoyaltyMember(@Nullable Boolean loyaltyMember) {
            this.loyaltyMember = loyaltyMember;
            return this;
        }

        public Builder setWidgetName(@Nullable String widgetName) {
            this.widgetName = widgetName;
            return this;
        }

    }

}
