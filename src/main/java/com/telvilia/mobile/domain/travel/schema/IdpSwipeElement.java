/*
 * Holds one swipe on an element of the idp page as a SchemaModel log record. The nested Builder
 * gathers nine values, including the numeric itemIndex, plus any extras. build() passes the
 * builder to the private constructor, which copies them all into the instance. getMandatory then
 * writes them next to five fixed tags, with logType set to swipe, each time it is called.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IdpSwipeElement implements SchemaModel {

    /**
     * Constant id and version, returned unchanged by getId and getVersion for every instance.
     */
    private final String id = "1257";
    private final String version = "2";

    /**
     * Filled by getMandatory, which refills and returns this same instance on every call.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * A shallow copy of the builder's extras taken at build time.
     */
    private final Map extraFields = new HashMap();

    private String feature;
    private String area;
    private String productId;
    /**
     * itemIndex is the only boxed Long here; the other captured values are strings, and null is
     * allowed for all of them.
     */
    private Long itemIndex;
    private String vendorItemId;
    private String rateCategoryId;
    private String vendorItemPackageId;
    private String searchId;
    private String productType;

    /**
     * Copies each builder value once. Later builder changes do not reach this instance, and one
     * builder may build more than once.
     */
    private IdpSwipeElement(Builder builder) {
        feature = Builder.getFeature(builder);
        area = Builder.getArea(builder);
        productId = Builder.getProductId(builder);
        itemIndex = Builder.getItemIndex(builder);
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
     * Produces 14 keys: five constants and nine captured values, with any unset value present as a
     * null entry. put overwrites existing keys, so repeated calls do not grow the map. The caller
     * receives the field itself, not a copy.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "swipe");
        mandatoryFields.put("pageName", "idp");
        mandatoryFields.put("eventName", "idp_swipe_element");
        mandatoryFields.put("feature", feature);
        mandatoryFields.put("area", area);
        mandatoryFields.put("productId", productId);
        // Stored as the Long object itself rather than a primitive, so an unset index appears as
        // null.
        mandatoryFields.put("itemIndex", itemIndex);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("rateCategoryId", rateCategoryId);
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("productType", productType);
        return mandatoryFields;
    }

    /**
     * The live map is returned, so caller edits persist in this instance.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Each setter stores its argument unchanged and returns this; the last call for a field wins,
     * and call order otherwise does not matter.
     */
    public static final class Builder {

        private String feature;
        private String area;
        private String productId;
        private Long itemIndex;
        private String vendorItemId;
        private String rateCategoryId;
        private String vendorItemPackageId;
        private String searchId;
        private String productType;
        /**
         * Raw map; putExtra with a duplicate key overwrites the earlier value.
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

        static Long getItemIndex(Builder builder) {
            return builder.itemIndex;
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

        public Builder setItemIndex(Long itemIndex) {
            this.itemIndex = itemIndex;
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
         * Each call snapshots the current builder state into a new instance.
         */
        public IdpSwipeElement build() {
            return new IdpSwipeElement(this);
        }

        /**
         * Entries stay in the builder until build() copies them.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
