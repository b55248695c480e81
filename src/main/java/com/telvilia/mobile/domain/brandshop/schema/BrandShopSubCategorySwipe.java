/*
 * Produces a swipe event log record for the sub-category area of the brand shop page, carrying the
 * current and total page numbers, the brand name and the view type. The Builder collects these
 * values and any extras, and build() copies them into a new instance. getMandatory combines them
 * with fixed values, including a fixed event group.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategorySwipe implements SchemaModel {
    /**
     * This is a boxed Long, so an unset page stays null and is stored as a null value rather than
     * zero.
     */
    private Long currentPage;

    private Long totalPage;

    private String brandName;

    private String viewType;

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
        return "380";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "swipe");
        this.mandatory.put("pageName", "brand_shop");
        this.mandatory.put("eventName", "swipe_brand_shop_sub_category");
        // The page numbers go into the map as Long objects, not strings. Setting 2L and 5L on the
        // builder puts those same Long values under currentPage and totalPage unchanged.
        this.mandatory.put("currentPage", this.currentPage);
        this.mandatory.put("totalPage", this.totalPage);
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("viewType", this.viewType);
        this.mandatory.put("actionType", "swipe");
        // The event group here is a constant rather than a builder value, so callers cannot change
        // it.
        this.mandatory.put("eventGroup", "/brand_shop");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSubCategorySwipe(Builder builder) {
        this.currentPage = builder.currentPage;
        this.totalPage = builder.totalPage;
        this.brandName = builder.brandName;
        this.viewType = builder.viewType;
        // Extras are copied so that the built record and the builder no longer share a map.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private Long currentPage;

        private Long totalPage;

        private String brandName;

        private String viewType;

        private Map extra = new HashMap();

        public BrandShopSubCategorySwipe build() {
            return new BrandShopSubCategorySwipe(this);
        }

        public Builder addExtra(String name, Object object) {
            this.extra.put(name, object);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setCurrentPage(Long currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder setTotalPage(Long totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }
    }

}
