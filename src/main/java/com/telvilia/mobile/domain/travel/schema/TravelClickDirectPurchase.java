/*
 * Builds one analytics record for a direct-purchase click in the travel domain, in two parts. A
 * mutable Builder collects search, product, vendor, tracking and placement values plus free-form
 * extras. build() passes the builder to a private constructor, which copies each value through the
 * builder's static accessors and copies the extras into the record's own map. Through the
 * SchemaModel methods the record gives a fixed id and version, the copied extras, and a mandatory
 * map. getMandatory() refills that map on each call with constant domain, category, type and event
 * keys and the builder-supplied fields, and turns the item id into a number on the way.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable once built in the sense that no setters exist on it, but both maps it hands out are
 * its own live instances, so callers that change them change this record.
 */
public final class TravelClickDirectPurchase implements SchemaModel {
    /**
     * Created empty and filled only inside getMandatory(), so it has no entries until that method
     * is called at least once.
     */
    private final Map mandatory = new HashMap();
    /**
     * Holds a copy of the builder's extras taken at construction time, separate from the mandatory
     * keys.
     */
    private final Map extra = new HashMap();
    /**
     * Each of these fields is the builder's value at build time and stays null for any setter that
     * was never called.
     */
    private String pageName;
    private String query;
    private String searchId;
    private String searchGroupId;
    private String vendorItemPackageId;
    private String coupangSrl;
    private String trAid;
    private String trCid;
    private String productId;
    private String productType;
    private String vendorItemId;
    private String itemId;
    private String channel;
    private String sourceType;
    private String subSourceType;
    /**
     * Boxed so that an unset quantity stays null rather than becoming 0.
     */
    private Long quantity;
    private String omsPageId;
    private Long rank;

    /**
     * Private, so build() is the only way in. The static accessors read the builder's private
     * fields one by one.
     */
    private TravelClickDirectPurchase(final Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.query = Builder.getQuery(builder);
        this.searchId = Builder.getSearchId(builder);
        this.searchGroupId = Builder.getSearchGroupId(builder);
        this.vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        this.coupangSrl = Builder.getCoupangSrl(builder);
        this.trAid = Builder.getTrAid(builder);
        this.trCid = Builder.getTrCid(builder);
        this.productId = Builder.getProductId(builder);
        this.productType = Builder.getProductType(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.itemId = Builder.getItemId(builder);
        this.channel = Builder.getChannel(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.subSourceType = Builder.getSubSourceType(builder);
        this.quantity = Builder.getQuantity(builder);
        this.omsPageId = Builder.getOmsPageId(builder);
        this.rank = Builder.getRank(builder);

        // putAll copies the entries into this record's map, so extras added to the same builder
        // after build() do not show up here. The values themselves are shared, not copied.
        this.extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1235";
    }

    @Override
    public String getVersion() {
        // Fixed schema version, returned as a string and paired with getId().
        return "9";
    }

    @Override
    public Map getExtra() {
        // Returns the live map rather than a copy, so entries a caller adds or removes stay for
        // later calls.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Every call writes the same set of keys again into the same map and returns that same
        // instance. Repeated calls therefore overwrite values and never add duplicates.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", this.pageName);
        this.mandatory.put("eventName", "click_direct_purchase");
        // The query travels under the short key "q", not "query".
        this.mandatory.put("q", this.query);
        this.mandatory.put("searchId", this.searchId);
        this.mandatory.put("searchGroupId", this.searchGroupId);
        this.mandatory.put("vendorItemPackageId", this.vendorItemPackageId);
        this.mandatory.put("coupangSrl", this.coupangSrl);
        this.mandatory.put("trAid", this.trAid);
        this.mandatory.put("trCid", this.trCid);
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("productType", this.productType);
        this.mandatory.put("vendorItemId", this.vendorItemId);

        // Falls back to 0 whenever the stored item id cannot be read as a long.
        long itemIdValue = 0;
        try {
            // The string is parsed here, not in the builder. For example, "12345" becomes 12345L.
            // A null, "abc", or a value past Long.MAX_VALUE such as "99999999999999999999" throws
            // NumberFormatException, which is caught, so 0 is kept.
            itemIdValue = Long.parseLong(this.itemId);
        } catch (NumberFormatException e) {
        }

        // Unlike the other id fields, itemId is stored as a boxed Long rather than as the original
        // String.
        this.mandatory.put("itemId", itemIdValue);

        this.mandatory.put("channel", this.channel);
        this.mandatory.put("sourceType", this.sourceType);
        this.mandatory.put("subSourceType", this.subSourceType);
        // quantity and rank may be null here. HashMap accepts null values, so the keys are still
        // present.
        this.mandatory.put("quantity", this.quantity);
        this.mandatory.put("omsPageId", this.omsPageId);
        this.mandatory.put("rank", this.rank);
        return this.mandatory;
    }

    /**
     * Same as calling the public Builder constructor. It gives a fresh builder with no values and
     * an empty extras map.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and without synchronization. Every setter overwrites its field, and the last call
     * wins. Each returns this so that calls can be chained before build().
     */
    public static final class Builder {
        private String pageName;
        private String query;
        private String searchId;
        private String searchGroupId;
        private String vendorItemPackageId;
        private String coupangSrl;
        private String trAid;
        private String trCid;
        private String productId;
        private String productType;
        private String vendorItemId;
        private String itemId;
        private String channel;
        private String sourceType;
        private String subSourceType;
        private Long quantity;
        private String omsPageId;
        private Long rank;

        /**
         * Collects extras in insertion-independent HashMap order until build() copies them into
         * the record.
         */
        private Map extra = new HashMap();

        public Builder() {

        }

        public Builder setPageName(final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setQuery(final String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchGroupId(final String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setVendorItemPackageId(final String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setCoupangSrl(final String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        public Builder setTrAid(final String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setTrCid(final String trCid) {
            this.trCid = trCid;
            return this;
        }

        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductType(final String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setVendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Kept as text here. Conversion to a number and the 0 fallback happen later, in
         * getMandatory().
         */
        public Builder setItemId(final String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSourceType(final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSubSourceType(final String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        public Builder setQuantity(final Long quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setOmsPageId(final String omsPageId) {
            this.omsPageId = omsPageId;
            return this;
        }

        public Builder setRank(final Long rank) {
            this.rank = rank;
            return this;
        }

        /**
         * A repeated key replaces its earlier value. HashMap also accepts a null key or value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Can be called more than once. Each record gets its own copy of the extras map but shares
         * the String and Long values.
         */
        public TravelClickDirectPurchase build() {
            return new TravelClickDirectPurchase(this);
        }

        /**
         * PageName getter
         *
         * @return value of PageName
         */
        static String getPageName(final Builder builder) {
            return builder.pageName;
        }

        /**
         * Query getter
         *
         * @return value of Query
         */
        static String getQuery(final Builder builder) {
            return builder.query;
        }

        /**
         * SearchId getter
         *
         * @return value of SearchId
         */
        static String getSearchId(final Builder builder) {
            return builder.searchId;
        }

        /**
         * SearchGroupId getter
         *
         * @return value of SearchGroupId
         */
        static String getSearchGroupId(final Builder builder) {
            return builder.searchGroupId;
        }

        /**
         * VendorItemPackageId getter
         *
         * @return value of VendorItemPackageId
         */
        static String getVendorItemPackageId(final Builder builder) {
            return builder.vendorItemPackageId;
        }

        /**
         * CoupangSrl getter
         *
         * @return value of CoupangSrl
         */
        static String getCoupangSrl(final Builder builder) {
            return builder.coupangSrl;
        }

        /**
         * TrAid getter
         *
         * @return value of TrAid
         */
        static String getTrAid(final Builder builder) {
            return builder.trAid;
        }

        /**
         * TrCid getter
         *
         * @return value of TrCid
         */
        static String getTrCid(final Builder builder) {
            return builder.trCid;
        }

        /**
         * ProductId getter
         *
         * @return value of ProductId
         */
        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        /**
         * ProductType getter
         *
         * @return value of ProductType
         */
        static String getProductType(final Builder builder) {
            return builder.productType;
        }

        /**
         * VendorItemId getter
         *
         * @return value of VendorItemId
         */
        static String getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        /**
         * ItemId getter
         *
         * @return value of ItemId
         */
        static String getItemId(final Builder builder) {
            return builder.itemId;
        }

        /**
         * Channel getter
         *
         * @return value of Channel
         */
        static String getChannel(final Builder builder) {
            return builder.channel;
        }

        /**
         * SourceType getter
         *
         * @return value of SourceType
         */
        static String getSourceType(final Builder builder) {
            return builder.sourceType;
        }

        /**
         * SubSourceType getter
         *
         * @return value of SubSourceType
         */
        static String getSubSourceType(final Builder builder) {
            return builder.subSourceType;
        }

        /**
         * Quantity getter
         *
         * @return value of Quantity
         */
        static Long getQuantity(final Builder builder) {
            return builder.quantity;
        }

        /**
         * OmsPageId getter
         *
         * @return value of OmsPageId
         */
        static String getOmsPageId(final Builder builder) {
            return builder.omsPageId;
        }

        /**
         * Rank getter
         *
         * @return value of Rank
         */
        static Long getRank(final Builder builder) {
            return builder.rank;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Hands out the builder's own map, not a copy. The constructor does the copying.
            return builder.extra;
        }
    }
}
