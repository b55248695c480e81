/*
 * Describes a page view as a SchemaModel. getMandatory pairs four fixed descriptor strings with
 * the brand name taken from the Builder, and getExtra returns pairs added with putExtra. build
 * hands the Builder to the private constructor, which copies the brand name and the extra pairs.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopDiscountProductView implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String brandName;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        // Returns the object's own map, so any change a caller makes stays in it.
        return extra;
    }

    @Override
    public String getId() {
        return "4139";
    }

    @Override
    public Map getMandatory() {
        // Writes five keys and, unlike the click schemas beside it, no eventName key. An unset
        // brand name becomes a null entry.
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "brand_shop_discount_product_list");
        mandatory.put("brandName", brandName);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopDiscountProductView(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        // The pairs are copied, so the Builder can keep changing or build again without touching
        // this object.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private Map extra = new HashMap();

        public BrandShopDiscountProductView build() {
            return new BrandShopDiscountProductView(this);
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
