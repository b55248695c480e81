/*
 * Describes a search submitted from the brand shop search results page as a SchemaModel.
 * getMandatory writes five literal descriptor strings plus the query and brand name from the
 * Builder, and getExtra returns pairs added by putExtra. build passes the Builder to the private
 * constructor, which copies both strings and the extra pairs once.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSearchResultPageSearchClick implements SchemaModel {
    /**
     * Reused on every getMandatory call, which refills it and returns the same instance.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String query;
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
        return "256";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "brand_shop");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        // The page name is the search results list, not the shop page the other click schemas use.
        mandatory.put("pageName", "brand_shop_search_result_list");
        mandatory.put("eventName", "click_brand_shop_search_result_page_search");
        // The query is stored under the short key "q", not under its field name, so code reading
        // the map must look up "q".
        mandatory.put("q", query);
        mandatory.put("brandName", brandName);
        // Neither value is checked, so an unset query or brand name becomes a null entry. No
        // eventGroup key is written.
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSearchResultPageSearchClick(Builder builder) {
        this.query = Builder.getQuery(builder);
        this.brandName = Builder.getBrandName(builder);
        // Copied, so later putExtra calls on the Builder do not change this object.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String query;
        private String brandName;
        /**
         * A duplicate key passed to putExtra replaces the earlier value.
         */
        private Map extra = new HashMap();

        public BrandShopSearchResultPageSearchClick build() {
            return new BrandShopSearchResultPageSearchClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * Static accessors that the outer constructor uses to read the Builder.
         */
        static String getQuery(Builder instance) {
            return instance.query;
        }

        static String getBrandName(Builder instance) {
            return instance.brandName;
        }

        static Map getExtra(Builder instance) {
            return instance.extra;
        }
    }
}
