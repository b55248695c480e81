/*
 * Builds one analytics event record for a swipe on the travel image detail page. A mutable Builder
 * collects the product, the swiped item's index, vendor item, package, product type and search id,
 * plus free-form extras. build() hands the builder to a private constructor that copies these
 * values and the extras. getMandatory() fills a reused map with constant domain, category, type,
 * page and event-name keys and then the copied values, and getId() and getVersion() return fixed
 * strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelImageDetailSwipe implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String productId;
    /**
     * Boxed Long, so an index that was never set is reported as null rather than 0.
     */
    private Long itemIndex;
    private String vendorItemId;
    private String vendorItemPackageId;
    private String productType;
    private String searchId;

    private TravelImageDetailSwipe(final Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.itemIndex = Builder.getItemIndex(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        this.productType = Builder.getProductType(builder);
        this.searchId = Builder.getSearchId(builder);

        // The extras are copied, so the record does not see builder changes made after build().
        this.extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1258";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "2";
    }

    @Override
    public Map getExtra() {
        // Returns the live extras map, not a copy.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Overwrites the same keys on every call and returns the same map object. Missing values
        // become null entries, not absent keys.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "swipe");
        this.mandatory.put("pageName", "travel_image_detail");
        // Both the page name and the event name are constants, so only the six builder fields vary
        // between records.
        this.mandatory.put("eventName", "travel_image_detail_swipe");
        this.mandatory.put("productId", this.productId);
        // Passed through unchanged as a Long. No range check is made, so negative or null values
        // are reported as given.
        this.mandatory.put("itemIndex", this.itemIndex);
        this.mandatory.put("vendorItemId", this.vendorItemId);
        this.mandatory.put("vendorItemPackageId", this.vendorItemPackageId);
        this.mandatory.put("productType", this.productType);
        this.mandatory.put("searchId", this.searchId);
        return this.mandatory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder whose setters overwrite earlier values and return this for chaining.
     */
    public static final class Builder {
        private String productId;
        private Long itemIndex;
        private String vendorItemId;
        private String vendorItemPackageId;
        private String productType;
        private String searchId;

        private Map extra = new HashMap();

        public Builder() {

        }

        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Accepts null, which leaves the index unset.
         */
        public Builder setItemIndex(final Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public Builder setVendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setVendorItemPackageId(final String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setProductType(final String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * A duplicate key replaces the earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call yields a separate record with its own copy of the extras present at that
         * moment.
         */
        public TravelImageDetailSwipe build() {
            return new TravelImageDetailSwipe(this);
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
         * ItemIndex getter
         *
         * @return value of ItemIndex
         */
        static Long getItemIndex(final Builder builder) {
            return builder.itemIndex;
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
         * VendorItemPackageId getter
         *
         * @return value of VendorItemPackageId
         */
        static String getVendorItemPackageId(final Builder builder) {
            return builder.vendorItemPackageId;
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
         * SearchId getter
         *
         * @return value of SearchId
         */
        static String getSearchId(final Builder builder) {
            return builder.searchId;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Returns the builder's map itself; the constructor copies it.
            return builder.extra;
        }
    }
}
