/*
 * Describes a page view of the new-product list as a SchemaModel. getMandatory writes four fixed
 * strings plus the brand name from the Builder, with no eventName key, and getExtra returns pairs
 * set via putExtra. build hands the Builder to the private constructor, which copies both values.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopNewProductView implements SchemaModel {
    /**
     * Refilled on every getMandatory call and returned as the same instance.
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
        return "263";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "brand_shop_new_product_list");
        // The only variable entry, and it is written as null when the Builder's brand name was
        // never set.
        mandatory.put("brandName", brandName);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopNewProductView(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        // A copy, so the Builder can build again or keep changing without altering this object.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private Map extra = new HashMap();

        public BrandShopNewProductView build() {
            return new BrandShopNewProductView(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
