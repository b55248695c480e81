/*
 * Produces a click event log record for the filter on the brand shop sub-category page, carrying
 * the filter value and brand name alongside fixed domain, page, event and action values. Values
 * flow from the Builder through build() into the private constructor, and getMandatory assembles
 * the map on demand.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryFilterClick implements SchemaModel {
    private String filterValue;

    private String brandName;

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
        return "265";
    }

    @Override
    public Map getMandatory() {
        // Rewritten in full on each call. Because the field map itself is returned, keys a caller
        // adds to it remain across later calls, while these keys are reset.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop_sub_category");
        this.mandatory.put("eventName", "click_brand_shop_sub_category_filter");
        this.mandatory.put("filterValue", this.filterValue);
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("actionType", "click");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategoryFilterClick(Builder builder) {
        this.filterValue = builder.filterValue;
        this.brandName = builder.brandName;
        // Shallow copy: the map is new, but the stored values are the same objects the builder
        // held.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String filterValue;

        private String brandName;

        private Map extra = new HashMap();

        public BrandShopSubCategoryFilterClick build() {
            return new BrandShopSubCategoryFilterClick(this);
        }

        public Builder addExtra(String name, Object object) {
            this.extra.put(name, object);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setFilterValue(String filterValue) {
            this.filterValue = filterValue;
            return this;
        }
    }

}
