/*
 * Describes a brand shop page view as a SchemaModel carrying the most context of this group of
 * schemas. getMandatory writes four fixed descriptor strings and eleven field values: nine Strings
 * and two Booleans. getExtra returns the pairs collected by putExtra. newBuilder opens a Builder,
 * setter calls fill it, and build passes it to the private constructor, which copies every field
 * and the extra pairs once. getId returns one constant and getVersion another, both as Strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopPageView implements SchemaModel {
    /**
     * Shared across getMandatory calls on this object; each call overwrites the same fifteen keys
     * and returns this instance.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String eventName;
    private String brandName;
    private String sourceType;
    private String categoryId;
    private String brandShopTypes;
    private String subSourceType;
    private String vendorId;
    /**
     * Boxed Booleans, so each can be true, false or null, and null is stored in the map as is.
     */
    private Boolean brandCollectionShop;
    private Boolean brandOwnerShop;
    /**
     * The font scales are kept as Strings and written as given; nothing here parses or checks
     * them.
     */
    private String systemFontScale;
    private String appliedFontScale;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "160";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "brand_shop");
        // Unlike the click schemas beside it, the event name here comes from a field rather than a
        // literal.
        mandatory.put("eventName", eventName);
        mandatory.put("brandName", brandName);
        mandatory.put("sourceType", sourceType);
        mandatory.put("categoryId", categoryId);
        mandatory.put("brandShopTypes", brandShopTypes);
        mandatory.put("subSourceType", subSourceType);
        mandatory.put("vendorId", vendorId);
        // The map keys add an "is" prefix that the field names lack, so brandCollectionShop
        // becomes "isBrandCollectionShop" and brandOwnerShop becomes "isBrandOwnerShop". Renaming
        // either side alone changes the logged key or breaks the link to the field.
        mandatory.put("isBrandCollectionShop", brandCollectionShop);
        mandatory.put("isBrandOwnerShop", brandOwnerShop);
        mandatory.put("systemFontScale", systemFontScale);
        // Four literals plus eleven field values give fifteen entries. For example, a Builder with
        // only setBrandName("A") yields "brandName" mapped to "A" and the ten other field keys
        // present with null values.
        mandatory.put("appliedFontScale", appliedFontScale);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // The version string is returned unchanged on every call.
        return "7";
    }

    private BrandShopPageView(Builder builder) {
        this.eventName = Builder.getEventName(builder);
        this.brandName = Builder.getBrandName(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.brandShopTypes = Builder.getBrandShopTypes(builder);
        this.subSourceType = Builder.getSubSourceType(builder);
        this.vendorId = Builder.getVendorId(builder);
        this.brandCollectionShop = Builder.getBrandCollectionShop(builder);
        this.brandOwnerShop = Builder.getBrandOwnerShop(builder);
        this.systemFontScale = Builder.getSystemFontScale(builder);
        this.appliedFontScale = Builder.getAppliedFontScale(builder);
        // The pairs are copied, so putExtra calls after build, or a second build from the same
        // Builder, leave this object as it was.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String eventName;
        private String brandName;
        private String sourceType;
        private String categoryId;
        private String brandShopTypes;
        private String subSourceType;
        private String vendorId;
        private Boolean brandCollectionShop;
        private Boolean brandOwnerShop;
        private String systemFontScale;
        private String appliedFontScale;
        /**
         * A repeated putExtra key keeps the last value given.
         */
        private Map extra = new HashMap();

        public BrandShopPageView build() {
            return new BrandShopPageView(this);
        }

        /**
         * Every setter returns this Builder so calls can be chained before build.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setBrandShopTypes(String brandShopTypes) {
            this.brandShopTypes = brandShopTypes;
            return this;
        }

        /**
         * Takes the scale as text, so any formatting is up to the caller.
         */
        public Builder setSystemFontScale(String systemFontScale) {
            this.systemFontScale = systemFontScale;
            return this;
        }

        public Builder setAppliedFontScale(String appliedFontScale) {
            this.appliedFontScale = appliedFontScale;
            return this;
        }

        /**
         * Static readers that the outer private constructor uses to copy each Builder field.
         */
        static String getEventName(Builder instance) {
            return instance.eventName;
        }

        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static String getSourceType(Builder instance) {
            return instance.sourceType;
        }

        static String getCategoryId(Builder instance) {
            return instance.categoryId;
        }

        static String getBrandShopTypes(Builder instance) {
            return instance.brandShopTypes;
        }

        static String getSubSourceType(Builder instance) {
            return instance.subSourceType;
        }

        static String getVendorId(Builder instance) {
            return instance.vendorId;
        }

        static Boolean getBrandCollectionShop(Builder instance) {
            return instance.brandCollectionShop;
        }

        static Boolean getBrandOwnerShop(Builder instance) {
            return instance.brandOwnerShop;
        }

        static String getSystemFontScale(Builder instance) {
            return instance.systemFontScale;
        }

        static String getAppliedFontScale(Builder instance) {
            return instance.appliedFontScale;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
