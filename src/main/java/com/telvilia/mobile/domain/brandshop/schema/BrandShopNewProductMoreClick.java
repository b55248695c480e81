/*
 * Describes a click on the show-more control for new products as a SchemaModel. getMandatory
 * writes six literal entries, including a fixed event group, plus the brand name from the Builder,
 * and getExtra returns the pairs added by putExtra. build passes the Builder to the private
 * constructor, which copies the brand name and extra pairs once.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopNewProductMoreClick implements SchemaModel {
    /**
     * One map per object, refilled on each getMandatory call and returned as the same instance.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String brandName;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "165";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        mandatory.put("eventName", "click_brand_shop_new_product_more");
        mandatory.put("brandName", brandName);
        // The event group is constant, and only the brand name changes between objects; it is
        // stored as null when unset.
        mandatory.put("eventGroup", "brand_shop");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopNewProductMoreClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        // putAll copies the pairs, so later Builder edits do not reach this object.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private Map extra = new HashMap();

        public BrandShopNewProductMoreClick build() {
            return new BrandShopNewProductMoreClick(this);
        }

        /**
         * A repeated key replaces the previous value.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * Used by the outer constructor to read the Builder.
         */
        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
