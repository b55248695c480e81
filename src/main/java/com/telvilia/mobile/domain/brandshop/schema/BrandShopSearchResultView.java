/*
 * Produces a page-view log record for the brand shop search result list. A Builder gathers the
 * brand name and extra key/value pairs. build() passes the builder to the private constructor, and
 * callers then read the fixed id, the version and the two maps through SchemaModel.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSearchResultView implements SchemaModel {
    private String brandName;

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
        return "254";
    }

    @Override
    public Map getMandatory() {
        // The map is refilled on each call, so repeated calls overwrite the same keys. An unset
        // brand name goes in as a null value.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "brand_shop_search_result_list");
        this.mandatory.put("brandName", this.brandName);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private BrandShopSearchResultView(BrandShopSearchResultView.Builder builder) {
        this.brandName = builder.brandName;
        // Copies the builder's entries, so later addExtra calls on that builder do not change this
        // record.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String brandName;

        private Map extra = new HashMap();

        public BrandShopSearchResultView build() {
            return new BrandShopSearchResultView(this);
        }

        public Builder addExtra(String name, Object object) {
            this.extra.put(name, object);
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }
    }

}
