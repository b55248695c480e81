/*
 * Builds the click record sent with event "click_search_product" when a product on the search
 * results page is tapped. The Builder holds thirty-nine nullable values: ids, list position, badge
 * and discount details, flags and raw tracking strings. Callers may also add extras through
 * putExtra. build() hands the builder to the private constructor, which copies each value into a
 * matching field. getMandatory() writes five fixed tags and the thirty-nine values into one reused
 * map, and any value left unset appears as a key mapped to null. getExtra() returns the extras as
 * a separate map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpProductClick implements SchemaModel {
    /**
     * Reused across calls; each getMandatory() call overwrites the same forty-four keys: five
     * fixed tags and the thirty-nine field values.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private Boolean isWowHomeFitting;
    @Nullable
    private Boolean isColorChip;
    @Nullable
    private Boolean isPastPurchase;
    @Nullable
    private String rawBeacon;
    @Nullable
    private String eventId;
    @Nullable
    private Boolean islatestModelStamp;
    @Nullable
    private String variantInvalid;
    @Nullable
    private String variantVendorItemId;
    @Nullable
    private Boolean isVariant;
    @Nullable
    private String listType;
    @Nullable
    private String purposeTag;
    @Nullable
    private String productPickType;
    @Nullable
    private Boolean displayFreeShippingBadge;
    /**
     * Both discount rates are Long values, logged exactly as set with no range check.
     */
    @Nullable
    private Long wowOnlyInstantDiscountRate;
    @Nullable
    private Long snsDiscountRate;
    @Nullable
    private Boolean isStockQtyImpressed;
    @Nullable
    private Boolean displayCcidBadge;
    @Nullable
    private Boolean isCcidEligible;
    @Nullable
    private Boolean isCoupick;
    @Nullable
    private String deliveryValueType;
    /**
     * isInvalid is a String, not a Boolean. It is logged under its own key, separate from the
     * "invalid" field below.
     */
    @Nullable
    private String isInvalid;
    @Nullable
    private Boolean isAutoSelected;
    /**
     * listSize and page are kept as Strings and go out as text, while rank and searchCount are
     * Longs.
     */
    @Nullable
    private String listSize;
    @Nullable
    private String page;
    @Nullable
    private String sponsored;
    @Nullable
    private String bestSellerBadge;
    @Nullable
    private String searchType;
    @Nullable
    private String invalid;
    @Nullable
    private String filterKey;
    @Nullable
    private Long rank;
    /**
     * The product ids here are Strings, unlike the Long ids in the kps records, so the same key
     * name can carry a different type depending on the record.
     */
    @Nullable
    private String vendorItemId;
    @Nullable
    private String itemProductId;
    @Nullable
    private String itemId;
    @Nullable
    private String productId;
    @Nullable
    private String searchId;
    @Nullable
    private Long searchCount;
    @Nullable
    private String query;
    @Nullable
    private String searchViewType;
    @Nullable
    private String unitInfo;

    public static SrpProductClick.Builder builder() {
        return new SrpProductClick.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The five fixed tags are written first, and each value is written again on every call.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_product");
        mandatoryParams.put("isWowHomeFitting", isWowHomeFitting);
        mandatoryParams.put("isColorChip", isColorChip);
        mandatoryParams.put("isPastPurchase", isPastPurchase);
        mandatoryParams.put("rawBeacon", rawBeacon);
        mandatoryParams.put("eventId", eventId);
        // The key keeps the exact spelling "islatestModelStamp"; changing that spelling changes
        // the key the receiving side sees.
        mandatoryParams.put("islatestModelStamp", islatestModelStamp);
        mandatoryParams.put("variantInvalid", variantInvalid);
        mandatoryParams.put("variantVendorItemId", variantVendorItemId);
        mandatoryParams.put("isVariant", isVariant);
        mandatoryParams.put("listType", listType);
        mandatoryParams.put("purposeTag", purposeTag);
        mandatoryParams.put("productPickType", productPickType);
        mandatoryParams.put("displayFreeShippingBadge", displayFreeShippingBadge);
        mandatoryParams.put("wowOnlyInstantDiscountRate", wowOnlyInstantDiscountRate);
        mandatoryParams.put("snsDiscountRate", snsDiscountRate);
        mandatoryParams.put("isStockQtyImpressed", isStockQtyImpressed);
        mandatoryParams.put("displayCcidBadge", displayCcidBadge);
        mandatoryParams.put("isCcidEligible", isCcidEligible);
        mandatoryParams.put("isCoupick", isCoupick);
        mandatoryParams.put("deliveryValueType", deliveryValueType);
        // "isInvalid" and "invalid" are two distinct keys, each filled from its own field.
        mandatoryParams.put("isInvalid", isInvalid);
        mandatoryParams.put("isAutoSelected", isAutoSelected);
        mandatoryParams.put("listSize", listSize);
        mandatoryParams.put("page", page);
        mandatoryParams.put("sponsored", sponsored);
        mandatoryParams.put("bestSellerBadge", bestSellerBadge);
        mandatoryParams.put("searchType", searchType);
        // Filled only from setInvalid; setting isInvalid does not affect this key.
        mandatoryParams.put("invalid", invalid);
        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemProductId", itemProductId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("searchCount", searchCount);
        // The query goes out under the short key "q", like the other search-page records.
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchViewType", searchViewType);
        mandatoryParams.put("unitInfo", unitInfo);

        // The returned map is the instance's own map, so writes a caller makes to it stay in this
        // record until the next call overwrites the same keys.
        return mandatoryParams;
    }

    /**
     * The constructor copies each builder field into the field of the same name, so the built
     * record no longer depends on the builder.
     */
    private SrpProductClick(Builder builder) {
        this.isWowHomeFitting = builder.isWowHomeFitting;
        this.isColorChip = builder.isColorChip;
        this.isPastPurchase = builder.isPastPurchase;
        this.rawBeacon = builder.rawBeacon;
        this.eventId = builder.eventId;
        this.islatestModelStamp = builder.islatestModelStamp;
        this.variantInvalid = builder.variantInvalid;
        this.variantVendorItemId = builder.variantVendorItemId;
        this.isVariant = builder.isVariant;
        this.listType = builder.listType;
        this.purposeTag = builder.purposeTag;
        this.productPickType = builder.productPickType;
        this.displayFreeShippingBadge = builder.displayFreeShippingBadge;
        this.wowOnlyInstantDiscountRate = builder.wowOnlyInstantDiscountRate;
        this.snsDiscountRate = builder.snsDiscountRate;
        this.isStockQtyImpressed = builder.isStockQtyImpressed;
        this.displayCcidBadge = builder.displayCcidBadge;
        this.isCcidEligible = builder.isCcidEligible;
        this.isCoupick = builder.isCoupick;
        this.deliveryValueType = builder.deliveryValueType;
        this.isInvalid = builder.isInvalid;
        this.isAutoSelected = builder.isAutoSelected;
        this.listSize = builder.listSize;
        this.page = builder.page;
        this.sponsored = builder.sponsored;
        this.bestSellerBadge = builder.bestSellerBadge;
        this.searchType = builder.searchType;
        this.invalid = builder.invalid;
        this.filterKey = builder.filterKey;
        this.rank = builder.rank;
        this.vendorItemId = builder.vendorItemId;
        this.itemProductId = builder.itemProductId;
        this.itemId = builder.itemId;
        this.productId = builder.productId;
        this.searchId = builder.searchId;
        this.searchCount = builder.searchCount;
        this.query = builder.query;
        this.searchViewType = builder.searchViewType;
        this.unitInfo = builder.unitInfo;

        // The extras are copied at build time; later putExtra calls on the builder do not reach
        // this record.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "124";
    }

    @Override
    public String getVersion() {
        // The id and version are constant strings, independent of which fields were set.
        return "19";
    }

    /**
     * The setters return this so calls chain. Because build() copies values, one builder can
     * produce several records, each with its own maps.
     */
    public static final class Builder {
        private Boolean isWowHomeFitting;
        private Boolean isColorChip;
        private Boolean isPastPurchase;
        private String rawBeacon;
        private String eventId;
        private Boolean islatestModelStamp;
        private String variantInvalid;
        private String variantVendorItemId;
        private Boolean isVariant;
        private String listType;
        private String purposeTag;
        private String productPickType;
        private Boolean displayFreeShippingBadge;
        private Long wowOnlyInstantDiscountRate;
        private Long snsDiscountRate;
        private Boolean isStockQtyImpressed;
        private Boolean displayCcidBadge;
        private Boolean isCcidEligible;
        private Boolean isCoupick;
        private String deliveryValueType;
        private String isInvalid;
        private Boolean isAutoSelected;
        private String listSize;
        private String page;
        private String sponsored;
        private String bestSellerBadge;
        private String searchType;
        private String invalid;
        private String filterKey;
        private Long rank;
        private String vendorItemId;
        private String itemProductId;
        private String itemId;
        private String productId;
        private String searchId;
        private Long searchCount;
        private String query;
        private String searchViewType;
        private String unitInfo;

        /**
         * The builder's own extras map, copied into each record it builds.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        public SrpProductClick build() {
            return new SrpProductClick(this);
        }

        /**
         * Extras with a mandatory key name such as "rank" are kept in the extras map and do not
         * replace the mandatory entry.
         */
        public Builder putExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        public Builder setBestSellerBadge(@Nullable String bestSellerBadge) {
            this.bestSellerBadge = bestSellerBadge;
            return this;
        }

        public Builder setDeliveryValueType(@Nullable String deliveryValueType) {
            this.deliveryValueType = deliveryValueType;
            return this;
        }

        /**
         * Boxed Boolean: null leaves the flag unset in the log, which is distinct from false.
         */
        public Builder setDisplayCcidBadge(@Nullable Boolean displayCcidBadge) {
            this.displayCcidBadge = displayCcidBadge;
            return this;
        }

        public Builder setDisplayFreeShippingBadge(@Nullable Boolean displayFreeShippingBadge) {
            this.displayFreeShippingBadge = displayFreeShippingBadge;
            return this;
        }

        public Builder setEventId(@Nullable String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setFilterKey(@Nullable String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        /**
         * Sets the "invalid" field only; "isInvalid" is a separate value.
         */
        public Builder setInvalid(@Nullable String invalid) {
            this.invalid = invalid;
            return this;
        }

        public Builder setIsCcidEligible(@Nullable Boolean isCcidEligible) {
            this.isCcidEligible = isCcidEligible;
            return this;
        }

        public Builder setIsColorChip(@Nullable Boolean isColorChip) {
            this.isColorChip = isColorChip;
            return this;
        }

        public Builder setIsCoupick(@Nullable Boolean isCoupick) {
            this.isCoupick = isCoupick;
            return this;
        }

        public Builder setIsStockQtyImpressed(@Nullable Boolean isStockQtyImpressed) {
            this.isStockQtyImpressed = isStockQtyImpressed;
            return this;
        }

        public Builder setIsWowHomeFitting(@Nullable Boolean isWowHomeFitting) {
            this.isWowHomeFitting = isWowHomeFitting;
            return this;
        }

        public Builder setIslatestModelStamp(@Nullable Boolean islatestModelStamp) {
            this.islatestModelStamp = islatestModelStamp;
            return this;
        }

        /**
         * Takes a String id, so a numeric id must be converted by the caller before it is passed
         * in.
         */
        public Builder setItemId(@Nullable String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setItemProductId(@Nullable String itemProductId) {
            this.itemProductId = itemProductId;
            return this;
        }

        public Builder setProductId(@Nullable String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductPickType(@Nullable String productPickType) {
            this.productPickType = productPickType;
            return this;
        }

        public Builder setPurposeTag(@Nullable String purposeTag) {
            this.purposeTag = purposeTag;
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        /**
         * The rank is passed through unchanged as a Long; nothing checks it against searchCount or
         * listSize.
         */
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        /**
         * The raw string is logged unchanged under "rawBeacon"; nothing here parses or validates
         * it.
         */
        public Builder setRawBeacon(@Nullable String rawBeacon) {
            this.rawBeacon = rawBeacon;
            return this;
        }

        /**
         * Logged under "searchCount"; null is allowed and goes out as a null value.
         */
        public Builder setSearchCount(@Nullable Long searchCount) {
            this.searchCount = searchCount;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchType(@Nullable String searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder setSnsDiscountRate(@Nullable Long snsDiscountRate) {
            this.snsDiscountRate = snsDiscountRate;
            return this;
        }

        public Builder setSponsored(@Nullable String sponsored) {
            this.sponsored = sponsored;
            return this;
        }

        public Builder setUnitInfo(@Nullable String unitInfo) {
            this.unitInfo = unitInfo;
            return this;
        }

        public Builder setVendorItemId(@Nullable String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * A later call replaces any earlier value, and null clears it.
         */
        public Builder setWowOnlyInstantDiscountRate(@Nullable Long wowOnlyInstantDiscountRate) {
            this.wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate;
            return this;
        }
    }

}
