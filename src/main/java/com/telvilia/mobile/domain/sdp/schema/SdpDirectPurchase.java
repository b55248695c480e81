/*
 * Models one direct-purchase click on the sdp page as the two maps the SchemaModel interface
 * exposes: getMandatory fills 34 keys and getExtra hands back caller-chosen pairs. Callers take a
 * Builder from newBuilder, chain setters and putExtra, then call build, whose private constructor
 * copies all 30 builder fields and the builder's extra pairs into a new instance. Four mandatory
 * keys are literals written on every call, and each other key mirrors one field, so a field left
 * unset appears with a null value rather than being left out. getId and getVersion return constant
 * strings that accompany the maps.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for direct purchase click on sdp.
 *
 */
public final class SdpDirectPurchase implements SchemaModel {

    /**
     * Unlike the other sdp schemas in this package, which write the literal "sdp" under
     * "pageName", this class takes the page name from the caller, and if setPageName is never
     * called the key still appears with a null value.
     */
    @NonNull
    private String pageName;
    @NonNull
    private String sdpVisitKey;

    @Nullable
    private String bundleMappingIds;
    @Nullable
    private String bundleOptionTypes;
    @Nullable
    private Long bundleQty;
    @Nullable
    private String brandName;
    @Nullable
    private String bundleOptionItems;
    @Nullable
    private String couponDiscountApplied;
    @Nullable
    private Long finalPrice;
    @Nullable
    private Boolean isQuickDP;
    @Nullable
    private Boolean displayCcidBadge;
    @Nullable
    private Boolean isCcidEligible;
    @Nullable
    private Boolean isPreOrder;
    @Nullable
    private String cdpEntryType;
    @Nullable
    private String categoryId;
    @Nullable
    private String itemProductId;
    @Nullable
    private String trCid;
    @Nullable
    private String trAid;
    /**
     * Marked non-null, as are pageName, sdpVisitKey, price, vendorItemId, itemId and productId;
     * build copies the builder's value as it is, so each of these seven must be set before build.
     */
    @NonNull
    private Long quantity;
    @Nullable
    private String sourceType;
    @Nullable
    private Long rank;
    @Nullable
    private String searchId;
    /**
     * Stored under the map key "q", not "searchQuery", so renaming this field or its setter leaves
     * the logged key unchanged; only the put in getMandatory decides it.
     */
    @Nullable
    private String searchQuery;
    @Nullable
    private Boolean isLoser;
    @NonNull
    private Long price;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long productId;
    @Nullable
    private String accountType;
    @Nullable
    private String layoutStyle;

    /**
     * Constant id, identical for every instance and independent of all fields; getVersion pairs a
     * constant version string with it.
     */
    @Override
    @NonNull
    public String getId() {
        return "11";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "19";
    }

    /**
     * Mutable collector for one event: each setter overwrites a single field and returns the same
     * builder so calls can be chained, and values may be set in any order or replaced before
     * build.
     */
    public final static class Builder {
        @NonNull
        private String pageName;
        @NonNull
        private String sdpVisitKey;

        @Nullable
        private String bundleMappingIds;
        @Nullable
        private String bundleOptionTypes;
        @Nullable
        private Long bundleQty;
        @Nullable
        private String brandName;
        @Nullable
        private String bundleOptionItems;
        @Nullable
        private String couponDiscountApplied;
        @Nullable
        private Long finalPrice;
        @Nullable
        private Boolean isQuickDP;
        @Nullable
        private Boolean displayCcidBadge;
        @Nullable
        private Boolean isCcidEligible;
        @Nullable
        private Boolean isPreOrder;
        @Nullable
        private String cdpEntryType;
        @Nullable
        private String categoryId;
        @Nullable
        private String itemProductId;
        @Nullable
        private String trCid;
        @Nullable
        private String trAid;
        @NonNull
        private Long quantity;
        @Nullable
        private String sourceType;
        @Nullable
        private Long rank;
        @Nullable
        private String searchId;
        @Nullable
        private String searchQuery;
        @Nullable
        private Boolean isLoser;
        @NonNull
        private Long price;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long productId;
        @Nullable
        private String accountType;
        @Nullable
        private String layoutStyle;

        /**
         * Created empty in the constructor so putExtra never meets a null map; pairs collect here
         * until build copies them.
         */
        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        @NonNull
        public SdpDirectPurchase build() {
            // Takes a snapshot, so the builder can be changed and built again without touching
            // earlier results. For example, build once, then call setPrice(500L) and build again:
            // the first instance still reports its old price and the second reports 500.
            return new SdpDirectPurchase(this);
        }

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            // Keys follow HashMap rules, so a repeated key replaces the earlier value:
            // putExtra("k", 1) followed by putExtra("k", 2) leaves only k=2. Only pairs added
            // before build reach that instance's getExtra.
            extraParams.put(key, value);
            return this;
        }

        @NonNull
        public Builder setAccountType(@Nullable String accountType) {
            this.accountType = accountType;
            return this;
        }

        @NonNull
        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }

        @NonNull
        public Builder setBundleMappingIds(@Nullable String bundleMappingIds) {
            this.bundleMappingIds = bundleMappingIds;
            return this;
        }

        @NonNull
        public Builder setBundleOptionItems(@Nullable String bundleOptionItems) {
            this.bundleOptionItems = bundleOptionItems;
            return this;
        }

        @NonNull
        public Builder setBundleOptionTypes(@Nullable String bundleOptionTypes) {
            this.bundleOptionTypes = bundleOptionTypes;
            return this;
        }

        @NonNull
        public Builder setBundleQty(@Nullable Long bundleQty) {
            this.bundleQty = bundleQty;
            return this;
        }

        @NonNull
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        @NonNull
        public Builder setCdpEntryType(@Nullable String cdpEntryType) {
            this.cdpEntryType = cdpEntryType;
            return this;
        }

        @NonNull
        public Builder setCouponDiscountApplied(@Nullable String couponDiscountApplied) {
            this.couponDiscountApplied = couponDiscountApplied;
            return this;
        }

        @NonNull
        public Builder setDisplayCcidBadge(@Nullable Boolean displayCcidBadge) {
            this.displayCcidBadge = displayCcidBadge;
            return this;
        }

        @NonNull
        public Builder setFinalPrice(@Nullable Long finalPrice) {
            this.finalPrice = finalPrice;
            return this;
        }

        /**
         * Writes the isCcidEligible field, reported under key "isCcidEligible" even though the
         * setter name drops the "is"; setLoser follows the same pattern for "isLoser".
         */
        @NonNull
        public Builder setCcidEligible(@Nullable Boolean isCcidEligible) {
            this.isCcidEligible = isCcidEligible;
            return this;
        }

        @NonNull
        public Builder setLoser(@Nullable Boolean isLoser) {
            this.isLoser = isLoser;
            return this;
        }

        @NonNull
        public Builder setPreOrder(@Nullable Boolean isPreOrder) {
            this.isPreOrder = isPreOrder;
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setItemProductId(@Nullable String itemProductId) {
            this.itemProductId = itemProductId;
            return this;
        }

        @NonNull
        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        @NonNull
        public Builder setPrice(@NonNull Long price) {
            this.price = price;
            return this;
        }

        @NonNull
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setSearchQuery(@Nullable String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        @NonNull
        public Builder setQuantity(@NonNull Long quantity) {
            this.quantity = quantity;
            return this;
        }

        @NonNull
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        @NonNull
        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        @NonNull
        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @NonNull
        public Builder setTrAid(@Nullable String trAid) {
            this.trAid = trAid;
            return this;
        }

        @NonNull
        public Builder setTrCid(@Nullable String trCid) {
            this.trCid = trCid;
            return this;
        }

        @NonNull
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    /**
     * Same as calling new Builder(); every call returns a fresh builder with its own empty extras
     * map.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    private final Map<String, Object> extraParams;
    /**
     * Reused across calls to getMandatory rather than rebuilt, so a map a caller received earlier
     * is the same object later calls write into.
     */
    @NonNull
    private final Map<String, Object> mandatoryParams;

    {
        // Instance initializers run before the constructor body, so both final maps already exist
        // when the constructor calls putAll on extraParams.
        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        // Returns the instance's own map, not a copy, so changes a caller makes to it are seen by
        // later getExtra calls.
        return extraParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites every key on each call from the fields; no method changes those fields after
        // construction, so repeated calls yield the same 34 entries.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "direct_purchase");
        // Nullable fields are put even when null; HashMap accepts null values, so the key is
        // present with a null value and containsKey reports true for it.
        mandatoryParams.put("bundleMappingIds", bundleMappingIds);
        mandatoryParams.put("bundleOptionTypes", bundleOptionTypes);
        mandatoryParams.put("bundleQty", bundleQty);
        mandatoryParams.put("brandName", brandName);
        mandatoryParams.put("bundleOptionItems", bundleOptionItems);
        mandatoryParams.put("couponDiscountApplied", couponDiscountApplied);
        mandatoryParams.put("finalPrice", finalPrice);
        mandatoryParams.put("isQuickDP", isQuickDP);
        mandatoryParams.put("displayCcidBadge", displayCcidBadge);
        mandatoryParams.put("isCcidEligible", isCcidEligible);
        mandatoryParams.put("isPreOrder", isPreOrder);
        mandatoryParams.put("cdpEntryType", cdpEntryType);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("itemProductId", itemProductId);
        mandatoryParams.put("trCid", trCid);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("quantity", quantity);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("q", searchQuery);
        mandatoryParams.put("isLoser", isLoser);
        mandatoryParams.put("price", price);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("accountType", accountType);
        mandatoryParams.put("layoutStyle", layoutStyle);

        return mandatoryParams;
    }

    /**
     * Reachable only through Builder.build; it copies the 30 fields one by one, so a field added
     * to both classes needs an assignment here and a put in getMandatory to appear in the log.
     */
    private SdpDirectPurchase(@NonNull Builder builder) {
        pageName = builder.pageName;
        bundleMappingIds = builder.bundleMappingIds;
        bundleOptionTypes = builder.bundleOptionTypes;
        bundleQty = builder.bundleQty;
        brandName = builder.brandName;
        bundleOptionItems = builder.bundleOptionItems;
        couponDiscountApplied = builder.couponDiscountApplied;
        finalPrice = builder.finalPrice;
        isQuickDP = builder.isQuickDP;
        displayCcidBadge = builder.displayCcidBadge;
        isCcidEligible = builder.isCcidEligible;
        isPreOrder = builder.isPreOrder;
        cdpEntryType = builder.cdpEntryType;
        categoryId = builder.categoryId;
        itemProductId = builder.itemProductId;
        trCid = builder.trCid;
        trAid = builder.trAid;
        quantity = builder.quantity;
        sourceType = builder.sourceType;
        rank = builder.rank;
        searchId = builder.searchId;
        searchQuery = builder.searchQuery;
        isLoser = builder.isLoser;
        price = builder.price;
        sdpVisitKey = builder.sdpVisitKey;
        vendorItemId = builder.vendorItemId;
        itemId = builder.itemId;
        productId = builder.productId;
        accountType = builder.accountType;
        layoutStyle = builder.layoutStyle;

        // Copies the builder's pairs into this instance's own map, so later putExtra calls on the
        // builder do not reach instances already built; the value objects themselves are shared,
        // not cloned.
        extraParams.putAll(builder.extraParams);
    }

}
