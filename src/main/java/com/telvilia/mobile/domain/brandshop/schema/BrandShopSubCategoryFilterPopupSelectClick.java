/*
 * Produces a click event log record for the select button in the brand shop sub-category filter
 * popup. The Builder collects the brand name, category id, sub-category name, event group and
 * extras. build() passes the builder to the private constructor, which copies them, and
 * getMandatory later combines those values with fixed domain, category, type, page and event
 * entries.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryFilterPopupSelectClick implements SchemaModel {
    private String brandName;
    private String categoryId;
    private String brandSubCategoryName;
    private String eventGroup;

    /**
     * Filled only by getMandatory, so it holds no entries before the first call.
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
        return "245";
    }

    @Override
    public Map getMandatory() {
        // The caller's eventGroup is written as given, including null when setEventGroup was never
        // called.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop_sub_category");
        this.mandatory.put("eventName", "click_brand_shop_sub_category_filter_popup_select_button");
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("brandSubCategoryName", this.brandSubCategoryName);
        this.mandatory.put("eventGroup", this.eventGroup);

        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategoryFilterPopupSelectClick(Builder builder) {
        this.brandName = builder.brandName;
        this.categoryId = builder.categoryId;
        this.brandSubCategoryName = builder.brandSubCategoryName;
        this.eventGroup = builder.eventGroup;
        // Copying rather than keeping the builder's map means further addExtra calls on the same
        // builder leave this record unchanged.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String brandName;
        private String categoryId;
        private String brandSubCategoryName;
        private String eventGroup;

        private Map extra = new HashMap();

        /**
         * Each call makes a new record from the builder's current state, and the builder is not
         * reset.
         */
        public BrandShopSubCategoryFilterPopupSelectClick build() {
            return new BrandShopSubCategoryFilterPopupSelectClick(this);
        }

        /**
         * Returns the builder itself so calls can be chained before build().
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

        public Builder setEventGroup(String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }
    }
}
