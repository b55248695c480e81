/*
 * Holds one add-to-cart click on the ddp page as a SchemaModel log record. Callers get a Builder
 * from builder(), chain setters and putExtra on it, then call build(). build() passes the builder
 * to the private constructor, which copies each value and the extras into the new instance.
 * getMandatory then merges fixed tags with those copied values each time it is called, and
 * getExtra hands back the copied free-form pairs.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class DdpAddToCart implements SchemaModel {

    /**
     * getId returns this constant and getVersion returns the one below, so every instance reports
     * the same schema identity whatever the builder held.
     */
    private final String id = "1444";
    private final String version = "1";

    /**
     * Left empty at construction and filled by getMandatory; that call refills and returns this
     * same map object every time.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Receives a copy of the builder's extras at build time, so putExtra calls made on the builder
     * after build() do not reach this instance.
     */
    private final Map extraFields = new HashMap();

    private Long vendorItemPackageId;
    private String query;
    private String searchId;
    private Long rank;
    private String cartItem;
    private String trAid;
    private String vendorItemIds;
    private String coupangSrl;
    private String trCid;

    /**
     * Values are copied one field at a time, and String and Long are immutable, so later setter
     * calls on the same builder leave this instance as it was; one builder can therefore build
     * several instances.
     */
    private DdpAddToCart(Builder builder) {
        vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        query = Builder.getQuery(builder);
        searchId = Builder.getSearchId(builder);
        rank = Builder.getRank(builder);
        cartItem = Builder.getCartItem(builder);
        trAid = Builder.getTrAid(builder);
        vendorItemIds = Builder.getVendorItemIds(builder);
        coupangSrl = Builder.getCoupangSrl(builder);
        trCid = Builder.getTrCid(builder);
        // putAll gives this object its own map, but the copy is shallow: keys and values are the
        // same object references the builder holds.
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
     * Writes five constant tags and nine captured values, 14 keys in all. HashMap.put replaces
     * existing keys, so repeated calls keep 14 entries rather than growing. A value never set
     * still appears as its key mapped to null. The caller receives the field itself, so any edits
     * it makes persist until the next call overwrites those keys.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "ddp");
        mandatoryFields.put("eventName", "add_to_cart");
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        // The query value goes out under the short key q, not query.
        mandatoryFields.put("q", query);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("rank", rank);
        mandatoryFields.put("cartItem", cartItem);
        mandatoryFields.put("trAid", trAid);
        mandatoryFields.put("vendorItemIds", vendorItemIds);
        mandatoryFields.put("coupangSrl", coupangSrl);
        mandatoryFields.put("trCid", trCid);
        return mandatoryFields;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes stay in this object.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining;
     * calling a setter again for the same field keeps only the last value.
     */
    public static final class Builder {

        private Long vendorItemPackageId;
        private String query;
        private String searchId;
        private Long rank;
        private String cartItem;
        private String trAid;
        private String vendorItemIds;
        private String coupangSrl;
        private String trCid;
        /**
         * The raw Map takes any key and value type; putExtra with a key already present replaces
         * the earlier value.
         */
        private Map extraFields = new HashMap();

        /**
         * These package-private static readers are how the outer constructor pulls each field out
         * of the builder.
         */
        static Long getVendorItemPackageId(Builder builder) {
            return builder.vendorItemPackageId;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static String getCartItem(Builder builder) {
            return builder.cartItem;
        }

        static String getTrAid(Builder builder) {
            return builder.trAid;
        }

        static String getVendorItemIds(Builder builder) {
            return builder.vendorItemIds;
        }

        static String getCoupangSrl(Builder builder) {
            return builder.coupangSrl;
        }

        static String getTrCid(Builder builder) {
            return builder.trCid;
        }

        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }

        public Builder setVendorItemPackageId(Long vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setCartItem(String cartItem) {
            this.cartItem = cartItem;
            return this;
        }

        public Builder setVendorItemIds(String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        public Builder setCoupangSrl(String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        /**
         * Each call makes a new, independent instance from whatever the builder holds at that
         * moment.
         */
        public DdpAddToCart build() {
            return new DdpAddToCart(this);
        }

        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
