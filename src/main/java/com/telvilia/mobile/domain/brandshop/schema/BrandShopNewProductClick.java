/*
 * Describes a click on a single new product as a SchemaModel. getMandatory writes five literal
 * entries, a fixed event group and three strings from the Builder: the product id, the brand name
 * and a third identifier. getExtra returns the pairs set through putExtra. newBuilder, then
 * setters, then build is the only way to get an instance, because the constructor is private and
 * copies the Builder's values once.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopNewProductClick implements SchemaModel {
    /**
     * Refilled and returned by getMandatory on each call instead of a new map being made.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String productId;
    private String brandName;
    private String coupangSrl;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "166";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        // HashMap keeps no insertion order, so readers of this map cannot rely on the order in
        // which these keys were put.
        mandatory.put("eventName", "click_brand_shop_new_product");
        mandatory.put("productId", productId);
        mandatory.put("brandName", brandName);
        // Fixed literal, while the three field-based values may each be null when their setter was
        // never called.
        mandatory.put("eventGroup", "brand_shop");
        mandatory.put("coupangSrl", coupangSrl);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopNewProductClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.brandName = Builder.getBrandName(builder);
        this.coupangSrl = Builder.getCoupangSrl(builder);
        // Copies the pairs, so a Builder can be reused for further builds without sharing the map.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String productId;
        private String brandName;
        private String coupangSrl;
        /**
         * A second putExtra with the same key overwrites the first.
         */
        private Map extra = new HashMap();

        public BrandShopNewProductClick build() {
            return new BrandShopNewProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setCoupangSrl(String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        /**
         * These static readers let the private outer constructor reach the Builder's fields.
         */
        static String getProductId(Builder instance) {
            return instance.productId;
        }

        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static String getCoupangSrl(Builder instance) {
            return instance.coupangSrl;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
