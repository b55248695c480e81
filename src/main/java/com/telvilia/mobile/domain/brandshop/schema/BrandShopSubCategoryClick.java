/*
 * Produces a click event log record for a sub-category entry on the brand shop page. The Builder
 * holds four optional string values and extra pairs, and build() snapshots them into a new
 * instance. Each time getMandatory is called, it merges them with fixed domain, category, type,
 * page, event and action values.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryClick implements SchemaModel {
    private String brandName;

    private String categoryId;

    private String brandSubCategoryName;

    private String viewType;

    /**
     * Stays empty until getMandatory fills it, and the same map object is returned on every call.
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
        return "161";
    }

    @Override
    public Map getMandatory() {
        // Fixed keys come first, then builder values. Any value never set on the builder is stored
        // as null rather than left out, so the key set is the same for every instance.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop");
        this.mandatory.put("eventName", "click_brand_shop_sub_category");
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("brandSubCategoryName", this.brandSubCategoryName);
        this.mandatory.put("viewType", this.viewType);
        this.mandatory.put("actionType", "click");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategoryClick(Builder builder) {
        this.brandName = builder.brandName;
        this.categoryId = builder.categoryId;
        this.brandSubCategoryName = builder.brandSubCategoryName;
        this.viewType = builder.viewType;
        // The builder's extra pairs are copied here, so one builder can build several records and
        // each keeps the extras present at its build time.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String brandName;

        private String categoryId;

        private String brandSubCategoryName;

        private String viewType;

        private Map extra = new HashMap();

        public BrandShopSubCategoryClick build() {
            return new BrandShopSubCategoryClick(this);
        }

        /**
         * A repeated name replaces the earlier value, as HashMap.put does.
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

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }
    }

}
