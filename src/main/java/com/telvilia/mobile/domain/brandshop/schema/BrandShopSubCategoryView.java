/*
 * Produces a page-view log record for the brand shop sub-category page, carrying the brand name,
 * category id and sub-category name. Values travel from the Builder through build() into the
 * private constructor. getMandatory pairs them with fixed domain, category, type and page entries,
 * and no event name is set for this view record.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryView implements SchemaModel {
    private String brandName;

    private String categoryId;

    private String brandSubCategoryName;

    /**
     * Reused across calls to getMandatory rather than rebuilt, so each call returns the same map
     * object.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "264";
    }

    @Override
    public Map getMandatory() {
        // Seven keys are written on every call. The three builder values are stored as given,
        // including null when unset.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "brand_shop_sub_category");
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("brandSubCategoryName", this.brandSubCategoryName);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategoryView(Builder builder) {
        this.brandName = builder.brandName;
        this.categoryId = builder.categoryId;
        this.brandSubCategoryName = builder.brandSubCategoryName;
        // Copying the extras fixes them at build time, and getExtra then exposes this map
        // directly.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String brandName;

        private String categoryId;

        private String brandSubCategoryName;

        private Map extra = new HashMap();

        public BrandShopSubCategoryView build() {
            return new BrandShopSubCategoryView(this);
        }

        /**
         * Chaining works because each setter and addExtra returns this builder.
         */
        public Builder addExtra(String name, Object object) {
            this.extra.put(name, object);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setBrandSubCategoryName(String brandSubCategoryName) {
            this.brandSubCategoryName = brandSubCategoryName;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }

}
