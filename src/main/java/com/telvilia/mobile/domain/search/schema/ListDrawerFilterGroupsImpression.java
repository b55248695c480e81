/*
 * Records an impression of the list drawer's filter groups through SchemaModel's mandatory and
 * extra maps. searchId is marked required, and six other strings are optional: the query,
 * attribute id, service, the filterTypes and filterType pair, and the action type. Setters on the
 * Builder store values and return the builder. build() passes it to the private constructor, which
 * copies all seven plus the builder's extra entries. getMandatory merges the impression constants
 * with those values in one reused map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterGroupsImpression implements SchemaModel
{
    @NonNull
    private String searchId;
    @Nullable
    private String query;
    @Nullable
    private String attributeId;
    @Nullable
    private String service;
    /**
     * filterTypes and filterType are separate fields stored under separate keys; nothing in this
     * class derives one from the other.
     */
    @Nullable
    private String filterTypes;
    @Nullable
    private String filterType;
    @Nullable
    private String actionType;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();


    public static Builder builder()
    {
        return new Builder();
    }

    private ListDrawerFilterGroupsImpression(Builder builder)
    {
        this.searchId = builder.searchId;
        this.query = builder.query;
        this.attributeId = builder.attributeId;
        this.service = builder.service;
        this.filterTypes = builder.filterTypes;
        this.filterType = builder.filterType;
        this.actionType = builder.actionType;

        // The instance gets its own map and the builder's map stays with the builder, so building
        // twice from one builder yields two instances with independent extras maps.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "83";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    @Override
    public Map<String, Object> getExtra()
    {
        // Returned without copying, so callers share the instance's extras map.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory()
    {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "filter_expose");

        mandatoryParams.put("searchId", searchId);
        // The query is logged under "q", while every other value keeps its field name as its key.
        mandatoryParams.put("q", query);
        mandatoryParams.put("attributeId", attributeId);
        mandatoryParams.put("service",service);
        mandatoryParams.put("filterTypes",filterTypes);
        mandatoryParams.put("filterType",filterType);
        mandatoryParams.put("actionType", actionType);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String searchId;
        private String query;
        private String attributeId;
        private String service;
        private String filterTypes;
        private String filterType;
        private String actionType;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListDrawerFilterGroupsImpression build()
        {
            return new ListDrawerFilterGroupsImpression(this);
        }

        public Builder setActionType(@Nullable String actionType)
        {
            this.actionType = actionType;
            return this;
        }

        public Builder setAttributeId(@Nullable String attributeId)
        {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setFilterType(@Nullable String filterType)
        {
            this.filterType = filterType;
            return this;
        }

        public Builder setFilterTypes(@Nullable String filterTypes)
        {
            this.filterTypes = filterTypes;
            return this;
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }

        public Builder setSearchId(@NonNull String searchId)
        {
            this.searchId = searchId;
            return this;
        }

        public Builder setService(@Nullable String service)
        {
            this.service = service;
            return this;
        }
    }
}
