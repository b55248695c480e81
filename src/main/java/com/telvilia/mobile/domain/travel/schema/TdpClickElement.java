/*
 * Holds one element click on the tdp page as a SchemaModel log record. The nested Builder collects
 * six string values and any extras. build() passes the builder to the private constructor, which
 * copies everything into the instance. getMandatory writes those values next to five fixed tags
 * each time it is called, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpClickElement implements SchemaModel {

    /**
     * Constant id and version, returned unchanged by getId and getVersion for every instance.
     */
    private final String id = "1229";
    private final String version = "3";

    /**
     * Empty until getMandatory runs; that call refills and returns this same map each time.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Shallow copy of the builder's extras made during construction.
     */
    private final Map extraFields = new HashMap();

    private String feature;
    private String area;
    private String productId;
    private String productType;
    private String vendorItemPackageId;
    private String searchId;

    /**
     * Values are copied once, so setter calls on the builder after build() leave this instance
     * unchanged.
     */
    private TdpClickElement(Builder builder) {
        feature = Builder.getFeature(builder);
        area = Builder.getArea(builder);
        productId = Builder.getProductId(builder);
        productType = Builder.getProductType(builder);
        vendorItemPackageId = Builder.getVendorItemPackageId(builder);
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
     * Ends with 11 keys: five constants and six captured strings. A value never set is written as
     * null rather than omitted. Repeated calls overwrite the same keys, and the returned map is
     * the instance's own field.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "tdp");
        mandatoryFields.put("eventName", "tdp_click_element");
        mandatoryFields.put("feature", feature);
        mandatoryFields.put("area", area);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("productType", productType);
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        mandatoryFields.put("searchId", searchId);
        return mandatoryFields;
    }

    /**
     * Returns the stored map itself rather than a copy.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Setters keep their argument as given, null included, and return this for chaining; the last
     * value set for a field is the one copied by build().
     */
    public static final class Builder {

        private String feature;
        private String area;
        private String productId;
        private String productType;
        private String vendorItemPackageId;
        private String searchId;
        /**
         * Raw map; a key passed twice to putExtra keeps only the later value.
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

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * Makes a new instance per call from the builder's current state.
         */
        public TdpClickElement build() {
            return new TdpClickElement(this);
        }

        /**
         * Extras stay in the builder until build() copies them into the instance.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
