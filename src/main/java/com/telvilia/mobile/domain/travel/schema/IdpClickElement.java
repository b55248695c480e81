/*
 * Holds one element click on the idp page as a SchemaModel log record. Callers fill a nested
 * Builder with eight string values and any extra pairs, then call build(). The private constructor
 * copies those values and the extras into the instance. getMandatory then combines them with five
 * fixed tags each time it runs, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IdpClickElement implements SchemaModel {

    /**
     * Returned unchanged by getId, and the version string below by getVersion, for every instance.
     */
    private final String id = "1256";
    private final String version = "2";

    /**
     * Empty at construction; getMandatory refills and returns this same map on each call.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Holds a shallow copy of the builder's extras taken when build() ran.
     */
    private final Map extraFields = new HashMap();

    private String feature;
    private String area;
    private String productId;
    private String vendorItemId;
    private String rateCategoryId;
    /**
     * Every captured value here is a String, including vendorItemPackageId, which DdpAddToCart
     * holds as a Long.
     */
    private String vendorItemPackageId;
    private String searchId;
    private String productType;

    /**
     * The copy happens once, so changing the builder afterwards does not affect this instance, and
     * one builder may produce several instances.
     */
    private IdpClickElement(Builder builder) {
        feature = Builder.getFeature(builder);
        area = Builder.getArea(builder);
        productId = Builder.getProductId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        rateCategoryId = Builder.getRateCategoryId(builder);
        vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        searchId = Builder.getSearchId(builder);
        productType = Builder.getProductType(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Produces 13 keys: five constants and eight captured strings. An unset value still appears,
     * mapped to null. put replaces existing entries, so calling this repeatedly leaves the count
     * at 13. The caller gets the field itself, so its edits persist until the next call rewrites
     * those keys.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "idp");
        mandatoryFields.put("eventName", "idp_click_element");
        mandatoryFields.put("feature", feature);
        mandatoryFields.put("area", area);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("rateCategoryId", rateCategoryId);
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("productType", productType);
        return mandatoryFields;
    }

    /**
     * The live map is returned, not a copy.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Setters store their argument as given, null included, and return this. Call order does not
     * matter because each setter writes a distinct field; the last call for a field wins.
     */
    public static final class Builder {

        private String feature;
        private String area;
        private String productId;
        private String vendorItemId;
        private String rateCategoryId;
        private String vendorItemPackageId;
        private String searchId;
        private String productType;
        /**
         * Untyped raw map; a duplicate key passed to putExtra overwrites the earlier value.
         */
        private Map extraFields = new HashMap();

        static String getFeature(Builder builder) {
            return builder.feature;
        }

        static String getArea(Builder builder) {
            return builder.area;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        static String getRateCategoryId(Builder builder) {
            return builder.rateCategoryId;
        }

        static String getVendorItemPackageId(Builder builder) {
            return builder.vendorItemPackageId;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        static String getProductType(Builder builder) {
            return builder.productType;
        }

        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }


        public Builder setFeature(String feature) {
            this.feature = feature;
            return this;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setRateCategoryId(String rateCategoryId) {
            this.rateCategoryId = rateCategoryId;
            return this;
        }

        public Builder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Each call snapshots the builder's current state into a new instance.
         */
        public IdpClickElement build() {
            return new IdpClickElement(this);
        }

        /**
         * Extras live only in this builder until build() copies them.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
