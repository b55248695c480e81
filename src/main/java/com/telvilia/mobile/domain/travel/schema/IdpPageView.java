/*
 * Holds one page view of the idp page as a SchemaModel log record. Its 16 captured values travel
 * from the nested Builder through the private constructor into the instance. getMandatory joins
 * them with four fixed tags each time it runs. Unlike the click and swipe records, eventName here
 * is a captured field rather than a constant written by getMandatory. Extras are copied from the
 * builder at build time and returned as-is by getExtra.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IdpPageView implements SchemaModel {

    /**
     * Both strings are constants, so every instance reports the same id and version through getId
     * and getVersion.
     */
    private final String id = "1253";
    private final String version = "6";

    /**
     * Empty until getMandatory fills it; the same object is refilled and returned on each call.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Receives a shallow copy of the builder's extras when build() runs.
     */
    private final Map extraFields = new HashMap();

    /**
     * Per-instance value, read from the builder by the constructor and written by getMandatory
     * under eventName.
     */
    private String eventName;
    private String productId;
    private String query;
    private String searchId;
    private String vendorItemId;
    private String rateCategoryId;
    private String vendorItemPackageId;
    private String productType;
    private String searchGroupId;
    private String channel;
    private String sourceType;
    private String subSourceType;
    private String trAid;
    private String trCid;
    private String omsPageId;
    /**
     * rank is the only numeric captured field; all the others are strings.
     */
    private Long rank;

    /**
     * Each field is copied once from the builder. Strings and Long are immutable, so later builder
     * changes do not leak into this instance.
     */
    private IdpPageView(Builder builder) {
        eventName = Builder.getEventName(builder);
        productId = Builder.getProductId(builder);
        query = Builder.getQuery(builder);
        searchId = Builder.getSearchId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        rateCategoryId = Builder.getRateCategoryId(builder);
        vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        productType = Builder.getProductType(builder);
        searchGroupId = Builder.getSearchGroupId(builder);
        channel = Builder.getChannel(builder);
        sourceType = Builder.getSourceType(builder);
        subSourceType = Builder.getSubSourceType(builder);
        trAid = Builder.getTrAid(builder);
        trCid = Builder.getTrCid(builder);
        omsPageId = Builder.getOmsPageId(builder);
        rank = Builder.getRank(builder);
        // putAll gives the instance its own map; the values inside are the same references the
        // builder holds.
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
     * Writes 20 keys: four constants and 16 captured values. A value never set is still written,
     * mapped to null. put overwrites existing keys, so repeated calls keep 20 entries. The
     * returned map is the instance's own field, so caller edits persist until the next call
     * rewrites those keys.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "idp");
        // Unlike the fixed eventName in the idp click and swipe records, this comes from the
        // instance; if the builder never held one, the key maps to null.
        mandatoryFields.put("eventName", eventName);
        mandatoryFields.put("productId", productId);
        // The query is published under the short key q.
        mandatoryFields.put("q", query);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("rateCategoryId", rateCategoryId);
        mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
        mandatoryFields.put("productType", productType);
        mandatoryFields.put("searchGroupId", searchGroupId);
        mandatoryFields.put("channel", channel);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("subSourceType", subSourceType);
        mandatoryFields.put("trAid", trAid);
        mandatoryFields.put("trCid", trCid);
        mandatoryFields.put("omsPageId", omsPageId);
        mandatoryFields.put("rank", rank);
        return mandatoryFields;
    }

    /**
     * Returns the stored map directly rather than a copy.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Setters appear in no fixed order and each writes its own field, so the order of calls has no
     * effect; repeating a setter keeps the last value. Each setter returns this for chaining.
     */
    public static final class Builder {

        private String eventName;
        private String productId;
        private String query;
        private String searchId;
        private String vendorItemId;
        private String rateCategoryId;
        private String vendorItemPackageId;
        private String productType;
        private String searchGroupId;
        private String channel;
        private String sourceType;
        private String subSourceType;
        private String trAid;
        private String trCid;
        private String omsPageId;
        private Long rank;
        /**
         * Raw map of arbitrary keys and values; putExtra with an existing key replaces the value.
         */
        private Map extraFields = new HashMap();

        /**
         * These static readers are how the outer constructor reads the builder's state.
         */
        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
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

        static String getProductType(Builder builder) {
            return builder.productType;
        }

        static String getSearchGroupId(Builder builder) {
            return builder.searchGroupId;
        }

        static String getChannel(Builder builder) {
            return builder.channel;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }

        static String getSubSourceType(Builder builder) {
            return builder.subSourceType;
        }

        static String getTrAid(Builder builder) {
            return builder.trAid;
        }

        static String getTrCid(Builder builder) {
            return builder.trCid;
        }

        static String getOmsPageId(Builder builder) {
            return builder.omsPageId;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }

        public Builder setSearchGroupId(String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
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

        public Builder setSubSourceType(String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Creates a new instance from the current state; the builder can still be changed and
         * reused afterwards.
         */
        public IdpPageView build() {
            return new IdpPageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }

        public Builder setOmsPageId(String omsPageId) {
            this.omsPageId = omsPageId;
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

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Boxed Long, so null is accepted and ends up as a null value under rank.
         */
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setRateCategoryId(String rateCategoryId) {
            this.rateCategoryId = rateCategoryId;
            return this;
        }
    }
}
