/*
 * Describes one click as two maps for the SchemaModel interface. getMandatory merges fixed
 * descriptor strings with the brand name, event group and code id held in fields, and getExtra
 * returns free-form pairs. newBuilder opens a chain of setter and putExtra calls, and build passes
 * the Builder to the private constructor, which copies its values once. getId and getVersion
 * return constant strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopDeleteWishBrandClick implements SchemaModel {
    /**
     * One map per object, which getMandatory refills and returns on each call instead of building
     * a new one.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String brandName;
    private String eventGroup;
    private String codeId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "382";
    }

    @Override
    public Map getMandatory() {
        // Each call re-puts the same eight keys, so repeated calls yield equal content. A value
        // never set on the Builder is stored as a null entry, which HashMap allows.
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "brand_shop");
        mandatory.put("eventName", "click_del_wish_brand");
        mandatory.put("brandName", brandName);
        mandatory.put("eventGroup", eventGroup);
        mandatory.put("codeId", codeId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopDeleteWishBrandClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        this.eventGroup = Builder.getEventGroup(builder);
        this.codeId = Builder.getCodeId(builder);
        // putAll copies the pairs, so putExtra calls on the Builder after build leave this object
        // unchanged.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String brandName;
        private String eventGroup;
        private String codeId;
        /**
         * A repeated key passed to putExtra replaces the earlier value.
         */
        private Map extra = new HashMap();

        public BrandShopDeleteWishBrandClick build() {
            return new BrandShopDeleteWishBrandClick(this);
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

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * These static accessors let the outer private constructor read the Builder's private
         * fields.
         */
        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static String getEventGroup(Builder instance) {
            return instance.eventGroup;
        }

        static String getCodeId(Builder instance) {
            return instance.codeId;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
