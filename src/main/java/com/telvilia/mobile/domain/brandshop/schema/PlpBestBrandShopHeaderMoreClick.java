/*
 * Schema record for a click on the header "more" control of the best-brand-shop block in the
 * category listing. Its Builder holds a category id and extra key-value pairs. build hands the
 * builder to the private constructor, which copies both. getMandatory writes the fixed event
 * values and the category id into one reused map and returns it. getExtra returns the copied
 * extras, and the id and version are constants.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpBestBrandShopHeaderMoreClick implements SchemaModel {
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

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
        return "101";
    }

    /**
     * Uses the same map on every call, so keys are overwritten, not added up. An unset category id
     * appears as a null value.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryFields.put("domain", "plp");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "categories");
        this.mandatoryFields.put("eventName", "click_best_brand_shop_header_more");
        this.mandatoryFields.put("categoryId", this.categoryId);
        return this.mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private PlpBestBrandShopHeaderMoreClick(Builder builder) {
        this.categoryId = Builder.getCategoryId(builder);
        // Copies the builder's extras at build time, so the builder can be reused afterwards
        // without changing this record.
        this.extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static final class Builder
    {
        private String categoryId;
        private Map extraFields = new HashMap();

        static Map getExtraFields(Builder builder)
        {
            return builder.extraFields;
        }

        static String getCategoryId(Builder builder)
        {
            return builder.categoryId;
        }

        public PlpBestBrandShopHeaderMoreClick build()
        {
            return new PlpBestBrandShopHeaderMoreClick(this);
        }

        /**
         * A later put with the same key replaces the earlier value. Entries reach only records
         * built after the put.
         */
        public Builder putExtra(String key, Object value)
        {
            this.extraFields.put(key, value);
            return this;
        }

        public Builder setCategoryId(String categoryId)
        {
            this.categoryId = categoryId;
            return this;
        }
    }
}
