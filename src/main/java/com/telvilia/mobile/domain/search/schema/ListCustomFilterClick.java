/*
 * Encodes a click on the custom filter button of the list page as SchemaModel maps. Values flow
 * one way: Builder setters and addExtra fill the builder, and build() passes it to the private
 * constructor, which copies the four nullable strings and the extra entries. getMandatory then
 * combines constant entries (domain and pageName "list", a click event) with the query under "q",
 * the category id, the attribute id and the domain type, reusing one map per instance.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListCustomFilterClick implements SchemaModel
{
    /**
     * None of the four fields is required; an unset one stays null and appears in the mandatory
     * map with a null value.
     */
    @Nullable
    private String query;
    @Nullable
    private String categoryId;
    @Nullable
    private String attributeId;
    @Nullable
    private String domainType;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ListCustomFilterClick(Builder builder)
    {
        this.query = builder.query;
        this.categoryId = builder.categoryId;
        this.attributeId = builder.attributeId;
        this.domainType = builder.domainType;

        // putAll takes a snapshot of the builder's entries into a separate map, so reusing the
        // builder with more addExtra calls for another build() leaves this instance unchanged.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "65";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra()
    {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory()
    {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "click_custom_filter_button");

        mandatoryParams.put("q", query);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("attributeId", attributeId);
        mandatoryParams.put("domainType", domainType);
        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;
        private String categoryId;
        private String attributeId;
        private String domainType;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListCustomFilterClick build()
        {
            return new ListCustomFilterClick(this);
        }

        /**
         * Overwrites any earlier value under the same key; for example addExtra("a", 1) followed
         * by addExtra("a", 2) leaves a single entry "a"=2.
         */
        public Builder addExtra(String key, Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }

        public Builder setCategoryId(@Nullable String categoryId)
        {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setAttributeId(@Nullable String attributeId)
        {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setDomainType(@Nullable String domainType)
        {
            this.domainType = domainType;
            return this;
        }
    }
}
