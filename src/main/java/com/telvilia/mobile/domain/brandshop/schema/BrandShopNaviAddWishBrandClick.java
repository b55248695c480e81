/*
 * Describes a click from the navigation as a SchemaModel. getMandatory fills seven keys: five
 * fixed strings plus the brand name and event group from the Builder. getExtra returns the pairs
 * collected by putExtra. build passes the Builder to the private constructor, and one Builder can
 * build several objects, each holding the values present when build ran.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopNaviAddWishBrandClick implements SchemaModel {
    /**
     * Reused rather than recreated: getMandatory puts into this same map and returns it.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String brandName;
    private String eventGroup;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "162";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        // Only the brand name and event group vary between objects; the other five entries are
        // literals.
        mandatory.put("eventName", "click_navi_add_wish_brand");
        mandatory.put("brandName", brandName);
        mandatory.put("eventGroup", eventGroup);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Returns "2" where several sibling schemas return "1"; the value is a constant String.
        return "2";
    }

    private BrandShopNaviAddWishBrandClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        this.eventGroup = Builder.getEventGroup(builder);
        // A copy of the Builder's pairs, so later builder changes do not leak in.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private String eventGroup;
        /**
         * Keys and values are untyped Objects because the map is a raw type; a repeated key
         * overwrites.
         */
        private Map extra = new HashMap();

        public BrandShopNaviAddWishBrandClick build() {
            return new BrandShopNaviAddWishBrandClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setEventGroup(String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }

        /**
         * Package-level static readers used only by the outer constructor.
         */
        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static String getEventGroup(Builder instance) {
            return instance.eventGroup;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
