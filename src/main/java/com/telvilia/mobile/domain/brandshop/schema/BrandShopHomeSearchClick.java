/*
 * Describes a search click in the brand shop as a SchemaModel. getMandatory combines five fixed
 * descriptor strings with the brand name and event group copied from the Builder, and getExtra
 * returns the free-form pairs. Call order is newBuilder, then setters and putExtra, then build.
 * The private constructor takes a one-time snapshot of the Builder.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopHomeSearchClick implements SchemaModel {
    /**
     * Shared by every getMandatory call on this object; each call overwrites the same seven keys
     * and returns this instance.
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
        return "167";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        // The event name is a fixed literal here, while the brand name and event group come from
        // fields and may be null.
        mandatory.put("eventName", "click_brand_shop_home_search");
        mandatory.put("brandName", brandName);
        mandatory.put("eventGroup", eventGroup);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopHomeSearchClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        this.eventGroup = Builder.getEventGroup(builder);
        // Copying through putAll decouples this object from later putExtra calls on the Builder.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private String eventGroup;
        private Map extra = new HashMap();

        public BrandShopHomeSearchClick build() {
            return new BrandShopHomeSearchClick(this);
        }

        /**
         * A key given twice keeps only the last value.
         */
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
         * The outer constructor reads the Builder through these accessors.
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
