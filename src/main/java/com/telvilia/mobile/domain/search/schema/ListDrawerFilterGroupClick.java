/*
 * Logs a click that expands a filter group in the list drawer, carrying one required filter type
 * and seven optional strings. The Builder collects them through chained setters and addExtra.
 * build() invokes the private constructor, which copies every field and the extra entries.
 * getMandatory writes the five constants plus the eight values into one map reused for the
 * object's life, and getVersion reports "3".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterGroupClick implements SchemaModel
{
    @NonNull
    private String filterType;
    @Nullable
    private String domainType;
    @Nullable
    private String attributeId;
    @Nullable
    private String option;
    @Nullable
    private String brandName;
    @Nullable
    private String combinedAttributeName;
    @Nullable
    private String query;
    @Nullable
    private String searchId;


    /**
     * One map per instance: each getMandatory call rewrites the thirteen keys with the same values
     * and returns this object, so keys a caller adds to it also survive into later calls.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();


    public static Builder builder()
    {
        return new Builder();
    }

    private ListDrawerFilterGroupClick(Builder builder)
    {
        this.filterType = builder.filterType;
        this.domainType = builder.domainType;
        this.attributeId = builder.attributeId;
        this.option = builder.option;
        this.brandName = builder.brandName;
        this.combinedAttributeName = builder.combinedAttributeName;
        this.query = builder.query;
        this.searchId = builder.searchId;

        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "80";
    }

    @Override
    public String getVersion() {
        // Returns the constant "3"; this class and ListDrawerFilterGroupsImpression report 3,
        // while the other schemas in this package report 1 or 2.
        return "3";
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
        mandatoryParams.put("eventName", "click_expand_filter_group");

        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("domainType", domainType);
        mandatoryParams.put("attributeId", attributeId);
        mandatoryParams.put("option",option);
        mandatoryParams.put("brandName",brandName);
        mandatoryParams.put("combinedAttributeName",combinedAttributeName);
        // Of the eight values, only the query is renamed: it is written under "q".
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchId", searchId);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String filterType;
        private String domainType;
        private String attributeId;
        private String option;
        private String brandName;
        private String combinedAttributeName;
        private String query;
        private String searchId;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListDrawerFilterGroupClick build()
        {
            return new ListDrawerFilterGroupClick(this);
        }

        /**
         * Entries go to the builder's map and are copied at build(); a repeated key keeps only the
         * last value.
         */
        public Builder addExtra(String key, Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setAttributeId(@Nullable String attributeId)
        {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setBrandName(@Nullable String brandName)
        {
            this.brandName = brandName;
            return this;
        }

        public Builder setCombinedAttributeName(@Nullable String combinedAttributeName)
        {
            this.combinedAttributeName = combinedAttributeName;
            return this;
        }

        public Builder setDomainType(@Nullable String domainType)
        {
            this.domainType = domainType;
            return this;
        }

        public Builder setFilterType(@NonNull String filterType)
        {
            this.filterType = filterType;
            return this;
        }

        public Builder setOption(@Nullable String option)
        {
            this.option = option;
            return this;
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId)
        {
            this.searchId = searchId;
            return this;
        }
        
    }
}
