/*
 * Click event for a direct purchase. The nested Builder collects the values, build snapshots them
 * into an instance, and the SchemaModel methods expose the result: getId and getVersion return
 * schema constants, getMandatory returns the fixed key set, and getExtra returns free-form params.
 * A field a caller never sets stays null and still appears as a key in the mandatory map.
 */
package com.telvilia.mobile.domain.livestream.log.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpDirectPurchase implements SchemaModel {
    /**
     * Output map reused by getMandatory. It is filled on demand, not in the constructor.
     */
    private final Map mandatoryParams = new HashMap();
    /**
     * This event's own copy of the builder's extras. It is filled once in the constructor and
     * returned as is by getExtra.
     */
    private final Map extraParams = new HashMap();
    /**
     * Per-event values use nullable wrapper types, so an unset value stays null instead of
     * defaulting to 0 or false.
     */
    private String pageName;
    private String bundleMappingIds;
    private String bundleOptionTypes;
    private Long bundleQty;
    private String brandName;
    private String bundleOptionItems;
    private String couponDiscountApplied;
    private Long finalPrice;
    private Boolean quickDp;
    private Boolean displayCcidBadge;
    private Boolean ccidEligible;
    private Boolean preOrder;
    private String cdpEntryType;
    private String categoryId;
    private String itemProductId;
    private String trCid;
    private String trAid;
    private Long quantity;
    private String sourceType;
    private Long rank;
    private String searchId;
    private String query;
    private Boolean loser;
    private Long price;
    private String sdpVisitKey;
    private Long vendorItemId;
    private Long itemId;
    private Long productId;
    private String accountType;
    private String layoutStyle;

    /**
     * Mutable, unsynchronized collector. Every setter returns this for chaining, and build can be
     * called repeatedly, each call taking a snapshot of the current values.
     */
    public static final class Builder {
        private String accountType;
        private String brandName;
        private String bundleMappingIds;
        private String bundleOptionItems;
        private String bundleOptionTypes;
        private String categoryId;
        private String cdpEntryType;
        private String couponDiscountApplied;
        private Boolean displayCcidBadge;
        private Long finalPrice;
        private String itemProductId;
        private Long itemId;
        private String layoutStyle;
        private Boolean loser;
        private String query;
        private Long quantity;
        private Long bundleQty;
        private Long vendorItemId;
        private String pageName;
        private Long price;
        private Boolean preOrder;
        private Long productId;
        private Boolean quickDp;
        private Long rank;
        private String searchId;
        private String sdpVisitKey;
        private String sourceType;
        private String trAid;
        private String trCid;
        private Boolean ccidEligible;
        /**
         * Extras added through putExtra. A repeated key keeps only the last value, as with any
         * HashMap.
         */
        private Map extraParams = new HashMap();

        /**
         * Package-level static accessors, one per builder field, through which the
         * SdpDirectPurchase constructor reads the builder's state.
         */
        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }

        static String getTrAid(Builder builder) {
            return builder.trAid;
        }

        static String getTrCid(Builder builder) {
            return builder.trCid;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getAccountType(Builder builder) {
            return builder.accountType;
        }

        static String getBrandName(Builder builder) {
            return builder.brandName;
        }

        static String getBundleMappingIds(Builder builder) {
            return builder.bundleMappingIds;
        }

        static String getBundleOptionItems(Builder builder) {
            return builder.bundleOptionItems;
        }

        static String getBundleOptionTypes(Builder builder) {
            return builder.bundleOptionTypes;
        }

        static Long getBundleQty(Builder builder) {
            return builder.bundleQty;
        }

        static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        static String getCdpEntryType(Builder builder) {
            return builder.cdpEntryType;
        }

        static String getCouponDiscountApplied(Builder builder) {
            return builder.couponDiscountApplied;
        }

        static Boolean getDisplayCcidBadge(Builder builder) {
            return builder.displayCcidBadge;
        }

        static Long getFinalPrice(Builder builder) {
            return builder.finalPrice;
        }

        static Boolean getCcidEligible(Builder builder) {
            return builder.ccidEligible;
        }

        static Boolean getLoser(Builder builder) {
            return builder.loser;
        }

        static Boolean getPreOrder(Builder builder) {
            return builder.preOrder;
        }

        static Boolean getQuickDp(Builder builder) {
            return builder.quickDp;
        }

        static Long getItemId(Builder builder) {
            return builder.itemId;
        }

        static String getItemProductId(Builder builder) {
            return builder.itemProductId;
        }

        static String getLayoutStyle(Builder builder) {
            return builder.layoutStyle;
        }

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        static Long getPrice(Builder builder) {
            return builder.price;
        }

        static Long getProductId(Builder builder) {
            return builder.productId;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static Long getQuantity(Builder builder) {
            return builder.quantity;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static String getSdpVisitKey(Builder builder) {
            return builder.sdpVisitKey;
        }

        /**
         * Each call builds a new event from the values held at that moment. Later setter or
         * putExtra calls on the builder do not change events already built.
         */
        public SdpDirectPurchase build() {
            return new SdpDirectPurchase(this);
        }

        /**
         * The underlying HashMap accepts null keys and values. Extras live in a separate map from
         * the mandatory keys and come back only through getExtra.
         */
        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * Setters store the value unchanged, null included. A null value becomes a key mapped to
         * null in getMandatory, not a missing key.
         */
        public Builder setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setQuantity(Long quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setTrAid(String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setTrCid(String trCid) {
            this.trCid = trCid;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    /**
     * Copies every builder field. Extras are copied with putAll, so this event's map is separate
     * from the builder's, although the value objects themselves are shared.
     */
    private SdpDirectPurchase(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.bundleMappingIds = Builder.getBundleMappingIds(builder);
        this.bundleOptionTypes = Builder.getBundleOptionTypes(builder);
        this.bundleQty = Builder.getBundleQty(builder);
        this.brandName = Builder.getBrandName(builder);
        this.bundleOptionItems = Builder.getBundleOptionItems(builder);
        this.couponDiscountApplied = Builder.getCouponDiscountApplied(builder);
        this.finalPrice = Builder.getFinalPrice(builder);
        this.quickDp = Builder.getQuickDp(builder);
        this.displayCcidBadge = Builder.getDisplayCcidBadge(builder);
        this.ccidEligible = Builder.getCcidEligible(builder);
        this.preOrder = Builder.getPreOrder(builder);
        this.cdpEntryType = Builder.getCdpEntryType(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.itemProductId = Builder.getItemProductId(builder);
        this.trCid = Builder.getTrCid(builder);
        this.trAid = Builder.getTrAid(builder);
        this.quantity = Builder.getQuantity(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.rank = Builder.getRank(builder);
        this.searchId = Builder.getSearchId(builder);
        this.query = Builder.getQuery(builder);
        this.loser = Builder.getLoser(builder);
        this.price = Builder.getPrice(builder);
        this.sdpVisitKey = Builder.getSdpVisitKey(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.itemId = Builder.getItemId(builder);
        this.productId = Builder.getProductId(builder);
        this.accountType = Builder.getAccountType(builder);
        this.layoutStyle = Builder.getLayoutStyle(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Returns the live internal map, so any change a caller makes to it changes this event's
     * extras.
     */
    @Override // com.telvilia.mobile.logger.SchemaModel
    public Map getExtra() {
        return this.extraParams;
    }

    /**
     * Fixed schema identifier string, the same for every instance.
     */
    @Override // com.telvilia.mobile.logger.SchemaModel
    public String getId() {
        return "11";
    }

    // Refills the shared map on every call, so it always reflects this event's values.
    @Override // com.telvilia.mobile.logger.SchemaModel
    public Map getMandatory() {
        // Four constant entries (domain, logCategory, logType, eventName) are the same for every
        // event. The remaining entries copy fields, and several are renamed on the way out:
        // quickDp becomes isQuickDP, ccidEligible becomes isCcidEligible, preOrder becomes
        // isPreOrder, loser becomes isLoser, and query becomes q.
        this.mandatoryParams.put("domain", "sdp");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", this.pageName);
        this.mandatoryParams.put("eventName", "direct_purchase");
        this.mandatoryParams.put("bundleMappingIds", this.bundleMappingIds);
        this.mandatoryParams.put("bundleOptionTypes", this.bundleOptionTypes);
        this.mandatoryParams.put("bundleQty", this.bundleQty);
        this.mandatoryParams.put("brandName", this.brandName);
        this.mandatoryParams.put("bundleOptionItems", this.bundleOptionItems);
        this.mandatoryParams.put("couponDiscountApplied", this.couponDiscountApplied);
        this.mandatoryParams.put("finalPrice", this.finalPrice);
        this.mandatoryParams.put("isQuickDP", this.quickDp);
        this.mandatoryParams.put("displayCcidBadge", this.displayCcidBadge);
        this.mandatoryParams.put("isCcidEligible", this.ccidEligible);
        this.mandatoryParams.put("isPreOrder", this.preOrder);
        this.mandatoryParams.put("cdpEntryType", this.cdpEntryType);
        this.mandatoryParams.put("categoryId", this.categoryId);
        this.mandatoryParams.put("itemProductId", this.itemProductId);
        this.mandatoryParams.put("trCid", this.trCid);
        this.mandatoryParams.put("trAid", this.trAid);
        this.mandatoryParams.put("quantity", this.quantity);
        this.mandatoryParams.put("sourceType", this.sourceType);
        this.mandatoryParams.put("rank", this.rank);
        this.mandatoryParams.put("searchId", this.searchId);
        this.mandatoryParams.put("q", this.query);
        this.mandatoryParams.put("isLoser", this.loser);
        this.mandatoryParams.put("price", this.price);
        this.mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        this.mandatoryParams.put("vendorItemId", this.vendorItemId);
        this.mandatoryParams.put("itemId", this.itemId);
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("accountType", this.accountType);
        this.mandatoryParams.put("layoutStyle", this.layoutStyle);
        // Always 34 keys: 4 constants plus the 30 fields. For example, a builder given only
        // setPrice(1200L) yields price mapped to 1200 and the other 29 field keys mapped to null.
        return this.mandatoryParams;
    }

    /**
     * Fixed schema version string that pairs with getId. Both are constants, not builder values.
     */
    @Override // com.telvilia.mobile.logger.SchemaModel
    public String getVersion() {
        return "19";
    }
}
