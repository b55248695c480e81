/*
 * Produces the click-log payload for a badge on the sdp page. It carries the same fields as the
 * badge impression plus a bundle option type. A chained Builder gathers the values, the private
 * constructor copies them, and getMandatory() writes them together with fixed routing entries into
 * a reused map. Unset optional values stay in the map as null entries. Extras come from a one-time
 * copy of the builder's map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBadgeInfoClick implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    @Nullable
    private Boolean loyaltyMember;

    @Nullable
    private String widgetName;

    /**
     * Only this badge click carries this value. It is optional and logged under a key of the same
     * name.
     */
    @Nullable
    private String bundleOptionType;

    /**
     * Reused by every getMandatory() call. Repeated puts replace earlier values, so the map never
     * grows from the fixed keys alone.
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

    /**
     * Writes twelve entries: domain, logCategory, logType, pageName and eventName, then productId,
     * itemId, vendorItemId, sdpVisitKey, isLoyaltyMember, widgetName and bundleOptionType. Fields
     * never change after construction, so every call yields the same values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "sdp_badge_info_click");

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

         mandatoryMap.put("sdpVisitKey", sdpVisitKey);

         // The field loyaltyMember is written under the key isLoyaltyMember.
         mandatoryMap.put("isLoyaltyMember", loyaltyMember);

         mandatoryMap.put("widgetName", widgetName);

         mandatoryMap.put("bundleOptionType", bundleOptionType);

        return mandatoryMap;
    }
    private SdpBadgeInfoClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.loyaltyMember = builder.loyaltyMember;
        this.widgetName = builder.widgetName;
        this.bundleOptionType = builder.bundleOptionType;
        // Copying here detaches the instance from the builder's extras map, so later changes there
        // are not seen.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "1390";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Boolean loyaltyMember;

        private String widgetName;

        private String bundleOptionType;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * A new instance is created per call from the builder's values at that moment.
         */
        public SdpBadgeInfoClick build() {
            return new SdpBadgeInfoClick(this);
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

        /**
         * Accepts null, which is logged as a null-valued entry. It returns the builder so calls
         * can be chained.
         */
        public Builder setBundleOptionType(@Nullable String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
            return this;
        }

    }

}
