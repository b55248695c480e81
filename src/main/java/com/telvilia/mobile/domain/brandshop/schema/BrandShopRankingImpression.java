/*
 * Describes an impression of the brand shop ranking as a SchemaModel. getMandatory writes five
 * literal entries, including a fixed event name, plus eleven values taken from fields, ten Strings
 * and one Long. getExtra returns this object's extra map, which the private constructor fills from
 * the Builder's map. newBuilder opens a Builder, the setters fill it, and build hands it to the
 * constructor, which copies each field once.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopRankingImpression implements SchemaModel {
    /**
     * One map per object, refilled and returned by getMandatory on every call.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String searchId;
    private String pageType;
    private String brandName;
    /**
     * A boxed Long, so the map receives either a number or null.
     */
    private Long rank;
    private String viewType;
    private String categoryId;
    private String control;
    private String type;
    private String grp;
    private String subgrp;
    private String sourceType;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "174";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        // Both the category and the type are "impression" here, where the click schemas use
        // "event" and "click".
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "brand_shop");
        mandatory.put("eventName", "impression_brand_shop_ranking");
        mandatory.put("searchId", searchId);
        mandatory.put("pageType", pageType);
        mandatory.put("brandName", brandName);
        // The Long goes into the map as an Object with no conversion to String.
        mandatory.put("rank", rank);
        mandatory.put("viewType", viewType);
        mandatory.put("categoryId", categoryId);
        mandatory.put("control", control);
        mandatory.put("type", type);
        mandatory.put("grp", grp);
        mandatory.put("subgrp", subgrp);
        mandatory.put("sourceType", sourceType);
        // Five literals plus eleven field values give sixteen keys. For example, after
        // setBrandName("B") alone, getMandatory maps "brandName" to "B" and holds ten other field
        // keys whose values are null.
        return mandatory;
    }

    @Override
    public String getVersion() {
        // A constant version string, the same on every call.
        return "3";
    }

    private BrandShopRankingImpression(Builder builder) {
        this.searchId = Builder.getSearchId(builder);
        this.pageType = Builder.getPageType(builder);
        this.brandName = Builder.getBrandName(builder);
        this.rank = Builder.getRank(builder);
        this.viewType = Builder.getViewType(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.control = Builder.getControl(builder);
        this.type = Builder.getType(builder);
        this.grp = Builder.getGrp(builder);
        this.subgrp = Builder.getSubgrp(builder);
        this.sourceType = Builder.getSourceType(builder);
        // putAll copies the Builder's pairs, so the built object does not share that map.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String searchId;
        private String pageType;
        private String brandName;
        private Long rank;
        private String viewType;
        private String categoryId;
        private String control;
        private String type;
        private String grp;
        private String subgrp;
        private String sourceType;
        /**
         * Holds the pairs the constructor copies into the built object.
         */
        private Map extra = new HashMap();

        public BrandShopRankingImpression build() {
            return new BrandShopRankingImpression(this);
        }

        /**
         * Each setter returns this Builder for chaining, and calling one twice keeps the last
         * value.
         */
        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setPageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setControl(String control) {
            this.control = control;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setGrp(String grp) {
            this.grp = grp;
            return this;
        }

        public Builder setSubgrp(String subgrp) {
            this.subgrp = subgrp;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * Static readers used by the outer private constructor to copy each Builder field.
         */
        static String getSearchId(Builder instance) {
            return instance.searchId;
        }

        static String getPageType(Builder instance) {
            return instance.pageType;
        }

        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static Long getRank(Builder instance) {
            return instance.rank;
        }

        static String getViewType(Builder instance) {
            return instance.viewType;
        }

        static String getCategoryId(Builder instance) {
            return instance.categoryId;
        }

        static String getControl(Builder instance) {
            return instance.control;
        }

        static String getType(Builder instance) {
            return instance.type;
        }

        static String getGrp(Builder instance) {
            return instance.grp;
        }

        static String getSubgrp(Builder instance) {
            return instance.subgrp;
        }

        static String getSourceType(Builder instance) {
            return instance.sourceType;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
