/*
 * Describes a click on the view-all control for new products as a SchemaModel. getMandatory writes
 * six literal entries plus the brand name from the Builder, and getExtra returns pairs added by
 * putExtra. build hands the Builder to the private constructor, which copies the brand name and
 * the extra pairs.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopNewProductAllClick implements SchemaModel {
    /**
     * The same map is refilled and returned on every getMandatory call.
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
        return "164";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        mandatory.put("eventName", "click_brand_shop_new_product_all");
        mandatory.put("brandName", brandName);
        // The event group is a literal here, so the Builder offers no setter for it. An unset
        // brand name is written as a null entry.
        mandatory.put("eventGroup", "brand_shop");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopNewProductAllClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        // Copied once, so changes to the Builder after build do not appear here.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        /**
         * Duplicate keys given to putExtra keep the last value.
         */
        private Map extra = new HashMap();

        public BrandShopNewProductAllClick build() {
            return new BrandShopNewProductAllClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * Read by the outer constructor only.
         */
        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
