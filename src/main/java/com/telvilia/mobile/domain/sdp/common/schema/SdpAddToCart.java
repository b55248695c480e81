/*
 * Describes the add-to-cart click event for the SDP, assembled with a Builder and exposed through
 * the SchemaModel methods. Callers set values on the Builder and call build() to copy them into a
 * new instance, which then answers getMandatory(), getExtra(), getId() and getVersion().
 * getMandatory() writes every one of the 32 fields under its own key plus four fixed entries for
 * domain, logCategory, logType and eventName, giving 36 entries. Free-form extras travel
 * separately in the extra map.
 */
package com.telvilia.mobile.domain.sdp.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Final with a private constructor, so the only way to get an instance is newBuilder() followed by
 * build().
 */
public final class SdpAddToCart implements SchemaModel {
    // @codegen:start(configuration)

    // Mandatory fields
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    /**
     * pageName is the only page value sent; domain and eventName are fixed in getMandatory.
     */
    @NonNull   private String pageName;
    /**
     * The nullable fields below are sent as null when never set, so their keys still appear in the
     * mandatory map.
     */
    @Nullable   private Boolean isHomeFitting;
    @Nullable
    private String bundleMappingIds;
    @Nullable
    private String bundleOptionTypes;
    @Nullable   private Long bundleQty;
    @Nullable   private String campaignId;
    @Nullable   private String brandName;
    @Nullable   private String bundleOptionItems;
    @Nullable   private String couponDiscountApplied;
    @Nullable   private Long finalPrice;
    @Nullable   private Boolean displayCcidBadge;
    @Nullable   private Boolean isCcidEligible;
    @Nullable   private Boolean isQuickAtc;
    @Nullable   private String cdpEntryType;
    @Nullable   private String categoryId;
    @Nullable   private String itemProductId;
    @Nullable   private String currentWidget;
    @Nullable   private String trCid;
    @Nullable   private String trAid;
    @NonNull   private Long quantity;    /*구매 하고자 하는 상품의 수량*/
    @Nullable   private String sourceType;
    @Nullable   private Long rank;    /*상품 리스트에 노출된 랭킹*/
    @Nullable   private String searchId;
    @Nullable   private String q;    /*검색 키워드*/
    @NonNull   private Boolean isLoser;
    @NonNull   private Long price;
    @NonNull   private String sdpVisitKey;
    @NonNull   private Long vendorItemId;
    @NonNull   private Long itemId;
    @NonNull   private Long productId;
    @Nullable   private String accountType;
    @Nullable   private String layoutStyle;
    /**
     * Filled once by the constructor from the builder and returned as is by getExtra, so changes
     * made through that reference alter this instance.
     */
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These four values are constants, so every instance reports the same domain, category,
        // type and event name.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", pageName);
        mandatoryFields.put("eventName", "add_to_cart");
        mandatoryFields.put("isHomeFitting", isHomeFitting);
        mandatoryFields.put("bundleMappingIds", bundleMappingIds);
        mandatoryFields.put("bundleOptionTypes", bundleOptionTypes);
        mandatoryFields.put("bundleQty", bundleQty);
        mandatoryFields.put("campaignId", campaignId);
        mandatoryFields.put("brandName", brandName);
        mandatoryFields.put("bundleOptionItems", bundleOptionItems);
        mandatoryFields.put("couponDiscountApplied", couponDiscountApplied);
        mandatoryFields.put("finalPrice", finalPrice);
        mandatoryFields.put("displayCcidBadge", displayCcidBadge);
        mandatoryFields.put("isCcidEligible", isCcidEligible);
        // The key is spelled isQuickATC while the field is isQuickAtc; readers of the map must use
        // the key's spelling.
        mandatoryFields.put("isQuickATC", this.isQuickAtc);
        mandatoryFields.put("cdpEntryType", cdpEntryType);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("itemProductId", itemProductId);
        mandatoryFields.put("currentWidget", currentWidget);
        mandatoryFields.put("trCid", trCid);
        mandatoryFields.put("trAid", trAid);
        // quantity is a boxed Long put as is; a value never set is written as null rather than 0.
        mandatoryFields.put("quantity", quantity);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("rank", rank);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("q", q);
        mandatoryFields.put("isLoser", isLoser);
        mandatoryFields.put("price", price);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("accountType", accountType);
        mandatoryFields.put("layoutStyle", layoutStyle);
        // The same map instance is refilled on each call and never cleared, but all 36 keys are
        // written every time, so each call leaves it holding only the current values.
        return mandatoryFields;
    }

    /**
     * Each call gives a fresh, empty Builder.
     */
    public static Builder newBuilder() { return new Builder(); }
    // @codegen:end

    private SdpAddToCart(Builder builder) {
        // @codegen:start(extraInitialization)
        pageName = builder.pageName;
        // Copies every builder field one to one; the builder can keep being changed or reused
        // afterwards without affecting this instance.
        isHomeFitting = builder.isHomeFitting;
        bundleMappingIds = builder.bundleMappingIds;
        bundleOptionTypes = builder.bundleOptionTypes;
        bundleQty = builder.bundleQty;
        campaignId = builder.campaignId;
        brandName = builder.brandName;
        bundleOptionItems = builder.bundleOptionItems;
        couponDiscountApplied = builder.couponDiscountApplied;
        finalPrice = builder.finalPrice;
        displayCcidBadge = builder.displayCcidBadge;
        isCcidEligible = builder.isCcidEligible;
        isQuickAtc = builder.isQuickAtc;
        cdpEntryType = builder.cdpEntryType;
        categoryId = builder.categoryId;
        itemProductId = builder.itemProductId;
        currentWidget = builder.currentWidget;
        trCid = builder.trCid;
        trAid = builder.trAid;
        quantity = builder.quantity;
        sourceType = builder.sourceType;
        rank = builder.rank;
        searchId = builder.searchId;
        q = builder.q;
        isLoser = builder.isLoser;
        price = builder.price;
        sdpVisitKey = builder.sdpVisitKey;
        vendorItemId = builder.vendorItemId;
        itemId = builder.itemId;
        productId = builder.productId;
        accountType = builder.accountType;
        layoutStyle = builder.layoutStyle;
        // putAll copies the entries present now: after addExtra("a", 1) and build(), a later
        // addExtra("b", 2) on the same builder shows up only in instances built after it.
        extraFields.putAll(builder.extraFields);
        // @codegen:end
    }

    @Override
    public String getId() {
        // Fixed schema identifier for this event, paired with the fixed version from getVersion.
        return "10";
    }

    @Override
    public String getVersion() {
        return "22";
    }

    /**
     * Mutable collector for the event's values; setters return this so calls chain, and the same
     * builder can produce several instances.
     */
    public static final class Builder {
        // @codegen:start(configurationBuilder)
        private String sdpVisitKey;
        /**
         * Fields here carry no nullability annotations; the setters' parameter annotations mark
         * which values are expected to be present.
         */
        private Long vendorItemId;
        private Long itemId;
        private Long productId;
        private String accountType;
        private String layoutStyle;
        private String pageName;
        private Boolean isHomeFitting;
        private String bundleMappingIds;
        private String bundleOptionTypes;
        private Long bundleQty;
        private String campaignId;
        private String brandName;
        private String bundleOptionItems;
        private String couponDiscountApplied;
        private Long finalPrice;
        private Boolean displayCcidBadge;
        private Boolean isCcidEligible;
        private Boolean isQuickAtc;
        private String cdpEntryType;
        private String categoryId;
        private String itemProductId;
        private String currentWidget;
        private String trCid;
        private String trAid;
        private Long quantity;
        private String sourceType;
        private Long rank;
        private String searchId;
        private String q;
        private Boolean isLoser;
        private Long price;
        /**
         * Collected by addExtra and copied into each built instance.
         */
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpAddToCart build() {
            return new SdpAddToCart(this);
        }

        /**
         * Putting an existing key replaces its value, so the last addExtra for a key wins; keys
         * and values are not checked, and null is accepted by the HashMap.
         */
        public Builder addExtra(String key, Object value) {
            this.extraFields.put(key, value);
            return this;
        }
        /**
         * Setters run in alphabetical order and each just stores its argument; calling one twice
         * keeps the last value.
         */
        public Builder setAccountType(@Nullable String accountType) {
            this.accountType = accountType;
            return this;
        }
        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }
        public Builder setBundleMappingIds(@Nullable String bundleMappingIds) {
            this.bundleMappingIds = bundleMappingIds;
            return this;
        }
        public Builder setBundleOptionItems(@Nullable String bundleOptionItems) {
            this.bundleOptionItems = bundleOptionItems;
            return this;
        }
        public Builder setBundleOptionTypes(@Nullable String bundleOptionTypes) {
            this.bundleOptionTypes = bundleOptionTypes;
            return this;
        }
        /**
         * bundleQty is a Long independent of quantity; each goes to its own key.
         */
        public Builder setBundleQty(@Nullable Long bundleQty) {
            this.bundleQty = bundleQty;
            return this;
        }
        public Builder setCampaignId(@Nullable String campaignId) {
            this.campaignId = campaignId;
            return this;
        }
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        public Builder setCdpEntryType(@Nullable String cdpEntryType) {
            this.cdpEntryType = cdpEntryType;
            return this;
        }
        public Builder setCouponDiscountApplied(@Nullable String couponDiscountApplied) {
            this.couponDiscountApplied = couponDiscountApplied;
            return this;
        }
        public Builder setCurrentWidget(@Nullable String currentWidget) {
            this.currentWidget = currentWidget;
            return this;
        }
        public Builder setDisplayCcidBadge(@Nullable Boolean displayCcidBadge) {
            this.displayCcidBadge = displayCcidBadge;
            return this;
        }
        /**
         * price and finalPrice are separate fields with separate keys; setting one leaves the
         * other untouched, so a finalPrice never set is sent as null.
         */
        public Builder setFinalPrice(@Nullable Long finalPrice) {
            this.finalPrice = finalPrice;
            return this;
        }
        public Builder setIsCcidEligible(@Nullable Boolean isCcidEligible) {
            this.isCcidEligible = isCcidEligible;
            return this;
        }
        public Builder setIsHomeFitting(@Nullable Boolean isHomeFitting) {
            this.isHomeFitting = isHomeFitting;
            return this;
        }
        public Builder setIsLoser(@NonNull Boolean isLoser) {
            this.isLoser = isLoser;
            return this;
        }
        /**
         * Stored as isQuickAtc and sent under the key isQuickATC.
         */
        public Builder setIsQuickAtc(@Nullable Boolean isQuickAtc) {
            this.isQuickAtc = isQuickAtc;
            return this;
        }
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }
        public Builder setItemProductId(@Nullable String itemProductId) {
            this.itemProductId = itemProductId;
            return this;
        }
        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }
        public Builder setPrice(@NonNull Long price) {
            this.price = price;
            return this;
        }
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }
        public Builder setQ(@Nullable String q) {
            this.q = q;
            return this;
        }
        /**
         * quantity is a Long, so pass 2L or Long.valueOf(2); a plain int literal does not box to
         * Long.
         */
        public Builder setQuantity(@NonNull Long quantity) {
            this.quantity = quantity;
            return this;
        }
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }
        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }
        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
        public Builder setTrAid(@Nullable String trAid) {
            this.trAid = trAid;
            return this;
        }
        public Builder setTrCid(@Nullable String trCid) {
            this.trCid = trCid;
            return this;
        }
        /**
         * vendorItemId, itemId and productId are separate Long fields sent under separate keys;
         * the builder does not relate them.
         */
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
