/*
 * Holds one element impression on the tdp page as a SchemaModel log record. The nested Builder
 * collects seven string values and any extras, and build() passes it to the private constructor,
 * which copies them into the instance. getMandatory writes those values next to five fixed tags,
 * with logType set to impression, each time it runs. getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpImpressionElement implements SchemaModel {

    /**
     * Constant id and version, returned by getId and getVersion for every instance.
     */
    private final String id = "18622";
    private final String version = "1";

    /**
     * Filled by getMandatory; the same map object is refilled and returned on each call.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Receives a shallow copy of the builder's extras at build time.
     */
    private final Map extraFields = new HashMap();

    private String feature;
    private String area;
    private String productId;
    private String productType;
    private String vendorItemPackageId;
    private String vendorItemId;
    private String searchId;

    /**
     * One copy per field, so changes made to the builder afterwards do not reach this instance.
     */
    private TdpImpressionElement(Builder builder) {
        feature = Builder.getFeature(builder);
        area = Builder.getArea(builder);
        productId = Builder.getProductId(builder);
        productType = Builder.getProductType(builder);
        vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        searchId = Builder.getSearchId(builder);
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
     * Yields 12 keys: five constants and seven captured strings, with unset ones mapped to null.
     * put replaces existing keys, so calling again keeps 12 entries. Caller edits to the returned
     * map persist because it is the field itself.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "tdp");
        mandatoryFields.put("eventName", "tdp_impression_element");
        mandatoryFields.put("feature", feature);
        mandatoryFields.put("area", area);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("productType", productType);
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("searchId", searchId);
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
     * Each setter stores its argument as given, and the last call for a field wins. Call order
     * between different setters does not matter.
     */
    public static final class Builder {

        private String feature;
        private String area;
        private String productId;
        private String productType;
        private String vendorItemPackageId;
        private String vendorItemId;
        private String searchId;
        /**
         * Raw map; a duplicate key passed to putExtra replaces the earlier value.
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

        static String getProductType(Builder builder) {
            return builder.productType;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        static String getVendorItemPackageId(Builder builder) {
            return builder.vendorItemPackageId;
        }

        static String getVendorItemId(Builder builder) {
            return builder.vendorItemId;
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

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so a call to it ends any chain; continue in a
         * new statement using the builder reference.
         */
        public void setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * Each call snapshots the builder's current state into a new instance.
         */
        public TdpImpressionElement build() {
            return new TdpImpressionElement(this);
        }

        /**
         * Returns this, so extras can be added in the same chain as most setters.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
