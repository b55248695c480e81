/*
 * Builds one analytics page-view record for a travel image detail page. A mutable Builder collects
 * product, vendor item, package, product type and search id values plus free-form extras. build()
 * passes it to a private constructor that copies the values and the extras into the record.
 * getMandatory() fills a reused map with constant domain, category, type and page-name keys
 * followed by the copied values, while getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelImageDetailPageView implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String productId;
    private String vendorItemId;
    private String vendorItemPackageId;
    private String productType;
    private String searchId;

    private TravelImageDetailPageView(final Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        this.productType = Builder.getProductType(builder);
        this.searchId = Builder.getSearchId(builder);

        // The extras are copied, so later putExtra calls on the builder do not reach this record.
        this.extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1255";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "2";
    }

    @Override
    public Map getExtra() {
        // Returns the live map, so a caller's changes persist in the record.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Rewrites the same keys on every call and returns the same map instance. Unset fields
        // appear as keys with null values.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        // The page name is a constant here, not a builder field.
        this.mandatory.put("pageName", "travel_image_detail");
        this.mandatory.put("productId", this.productId);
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
     * Mutable builder. Setters overwrite and return this for chaining. It can be reused to build
     * several records.
     */
    public static final class Builder {
        private String productId;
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
         * A repeated key replaces the earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call makes a new record with its own copy of the current extras.
         */
        public TravelImageDetailPageView build() {
            return new TravelImageDetailPageView(this);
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
            // Returns the builder's own map; copying happens in the constructor.
            return builder.extra;
        }
    }
}
