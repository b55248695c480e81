/*
 * Reports that the custom filter was shown on the list page, as an impression rather than a click,
 * through SchemaModel's mandatory and extra maps. A Builder gathers the attribute id, domain type,
 * query and category id. build() copies them and the builder's extra entries into a new instance
 * through the private constructor. getMandatory puts the impression constants and the four values
 * into one map held by the instance and returns it.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListCustomFilterImpression implements SchemaModel
{
    /**
     * Every field is optional and stays null when its setter is skipped.
     */
    @Nullable
    private String attributeId;
    @Nullable
    private String domainType;
    @Nullable
    private String query;
    @Nullable
    private String categoryId;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ListCustomFilterImpression(Builder builder)
    {
        this.attributeId = builder.attributeId;
        this.domainType = builder.domainType;
        this.query = builder.query;
        this.categoryId = builder.categoryId;

        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "82";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra()
    {
        // Returns the live extras map, so changes a caller makes are visible to later getExtra
        // calls on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory()
    {
        mandatoryParams.put("domain", "list");
        // Both logCategory and logType are "impression" here, unlike the click schemas, which use
        // "event" and "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "custom_filter");

        mandatoryParams.put("attributeId", attributeId);
        mandatoryParams.put("domainType", domainType);
        // The query goes under "q"; an unset query yields "q" mapped to null.
        mandatoryParams.put("q", query);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    public static final class Builder
    {
        private String attributeId;
        private String domainType;
        private String query;
        private String categoryId;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListCustomFilterImpression build()
        {
            return new ListCustomFilterImpression(this);
        }

        public Builder setAttributeId(@Nullable String attributeId)
        {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setCategoryId(@Nullable String categoryId)
        {
            this.categoryId = categoryId;
            return this;
        }


        public Builder setDomainType(@Nullable String domainType)
        {
            this.domainType = domainType;
            return this;
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }
    }
}
