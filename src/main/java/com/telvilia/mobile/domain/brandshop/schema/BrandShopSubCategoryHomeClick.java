/*
 * Produces a click event log record for the home button on the brand shop sub-category page, with
 * a brand name, a category id and a caller-supplied event group. Setters on the Builder may be
 * called in any order and any may be skipped. build() snapshots the values, and getMandatory
 * merges them with the fixed entries.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryHomeClick implements SchemaModel {
    private String brandName;

    private String categoryId;

    private String eventGroup;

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
        return "244";
    }

    @Override
    public Map getMandatory() {
        // Each call rewrites these eight keys in the field map and returns that same map, so a
        // caller holding an earlier result sees the same object.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop_sub_category");
        this.mandatory.put("eventName", "click_brand_shop_sub_category_home_button");
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("eventGroup", this.eventGroup);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategoryHomeClick(Builder builder) {
        this.brandName = builder.brandName;
        this.categoryId = builder.categoryId;
        this.eventGroup = builder.eventGroup;
        // The extras are copied into the field map here, and getExtra returns that map itself, not
        // a copy.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String brandName;

        private String categoryId;

        private String eventGroup;

        /**
         * Collects extra pairs until build(). A name added twice keeps only the last value.
         */
        private Map extra = new HashMap();

        public BrandShopSubCategoryHomeClick build() {
            return new BrandShopSubCategoryHomeClick(this);
        }

        public Builder addExtra(String name, Object object) {
            this.extra.put(name, object);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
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
