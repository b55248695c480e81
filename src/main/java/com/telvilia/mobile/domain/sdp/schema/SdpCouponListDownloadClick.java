/*
 * Builds the payload for a coupon-list download click with schema ID 195, version 5. A caller sets
 * page and event names, product identifiers, coupon IDs and optional category and loyalty values
 * on a Builder, adds any extra key/value pairs, and calls build(). The constructor copies both the
 * fields and the extra entries, so the instance no longer depends on the builder. The logger reads
 * getMandatory(), which fills its map from the fields on each call, and getExtra(), which returns
 * the copied extras.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListDownloadClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams;
    private final Map<String, Object> extraParams;

    @NonNull
    private String pageName;
    /**
     * Unlike the fixed event names in the other coupon schemas, this value comes from the caller
     * through setEventName, so one class can log more than one event name.
     */
    @NonNull
    private String eventName;
    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    @NonNull
    private String couponIds;
    @Nullable
    private String benefitFlag;
    @Nullable
    private String couponCategories;
    /**
     * Emitted under the key isLoyaltyMember, not under this field's name; code that reads the map
     * must use that key.
     */
    @Nullable
    private String loyaltyMemberFlag;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "195";
    }

    @Override
    public String getVersion() {
        return "5";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Overwrites thirteen keys on every call and returns the same map; couponIds, couponCategories
     * and the loyalty flag are passed through as the caller's strings, unparsed. For example,
     * setLoyaltyMemberFlag("Y") yields isLoyaltyMember→"Y", and an unset flag yields
     * isLoyaltyMember→null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("couponIds", couponIds);
        mandatoryParams.put("benefitFlag", benefitFlag);
        mandatoryParams.put("couponCategories", couponCategories);
        mandatoryParams.put("isLoyaltyMember", loyaltyMemberFlag);
        return mandatoryParams;
    }

    /**
     * Copies every builder field reference, then copies the extra entries into this instance's own
     * map; addExtra calls made after build() are not seen by instances already built.
     */
    private SdpCouponListDownloadClick(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.pageName = builder.pageName;
        this.eventName = builder.eventName;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.couponIds = builder.couponIds;
        this.benefitFlag = builder.benefitFlag;
        this.couponCategories = builder.couponCategories;
        this.loyaltyMemberFlag = builder.loyaltyMemberFlag;

        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams;

        private String pageName;
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String couponIds;
        private String benefitFlag;
        private String couponCategories;
        private String loyaltyMemberFlag;

        public SdpCouponListDownloadClick build() {
            return new SdpCouponListDownloadClick(this);
        }

        public Builder() {

            this.extraParams = new HashMap<>();
        }

        /**
         * Puts the pair straight into the builder's map; a repeated key keeps only the last value,
         * and null keys or values are accepted because the map is a HashMap.
         */
        public Builder addExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setPageName(@NonNull String pageName) {

            this.pageName = pageName;
            return this;
        }

        public Builder setEventName(@NonNull String eventName) {

            this.eventName = eventName;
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

        public Builder setVendorItemId(@Nullable Long vendorItemId) {

            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {

            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Takes the coupon IDs as one prebuilt string; any joining of several IDs must happen
         * before this call.
         */
        public Builder setCouponIds(@NonNull String couponIds) {

            this.couponIds = couponIds;
            return this;
        }

        public Builder setCouponCategories(@Nullable String couponCategories) {

            this.couponCategories = couponCategories;
            return this;
        }

        /**
         * The value set here is what getMandatory() later writes under isLoyaltyMember.
         */
        public Builder setLoyaltyMemberFlag(@Nullable String loyaltyMemberFlag) {

            this.loyaltyMemberFlag = loyaltyMemberFlag;
            return this;
        }

    }
}
