/*
 * Describes a click on a best-brand-shop entry in the category listing, as a schema record for the
 * logger. newBuilder returns a Builder that takes a brand name, a category id and any extra
 * key-value pairs. build passes the builder to the private constructor, which copies those values
 * in. getMandatory merges the fixed domain, category, type, page and event values with the two
 * builder values in one reused map. getExtra, getId and getVersion return the copied extras and
 * constant identifiers.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpBestBrandShopClick implements SchemaModel {
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    private String brandName;
    private String categoryId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "99";
    }

    /**
     * Writes into the same map on every call. A null brand name or category id is stored as a null
     * value, not left out.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryFields.put("domain", "plp");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "categories");
        this.mandatoryFields.put("eventName", "click_best_brand_shop");
        this.mandatoryFields.put("brandName", this.brandName);
        this.mandatoryFields.put("categoryId", this.categoryId);
        return this.mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private PlpBestBrandShopClick(Builder builder) {
        this.brandName = Builder.getBrandName(builder);
        this.categoryId = Builder.getCategoryId(builder);
        // putAll copies the entries, so extras added to the builder after build do not change this
        // record.
        this.extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static final class Builder
    {
        private String brandName;
        private String categoryId;
        private Map extraFields = new HashMap();

        static Map getExtraFields(Builder builder)
        {
            return builder.extraFields;
        }

        static String getBrandName(Builder builder)
        {
            return builder.brandName;
        }

        static String getCategoryId(Builder builder)
        {
            return builder.categoryId;
        }

        public PlpBestBrandShopClick build()
        {
            return new PlpBestBrandShopClick(this);
        }

        /**
         * A repeated key replaces the earlier value, as with any HashMap put. Null keys and null
         * values are accepted. Entries reach only records built after the put.
         */
        public Builder putExtra(String key, Object value)
        {
            this.extraFields.put(key, value);
            return this;
        }

        public Builder setBrandName(String brandName)
        {
            this.brandName = brandName;
            return this;
        }

        public Builder setCategoryId(String categoryId)
        {
            this.categoryId = categoryId;
            return this;
        }
    }
}
