/*
 * Describes a click that submits the list drawer filter, with the same single-query shape as the
 * refresh click but its own id and event name. Values travel from Builder.setQuery through build()
 * and the private constructor into the instance, along with a copy of the builder's extra entries.
 * getMandatory writes six entries into one map kept for the instance's life and returns that map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterSubmitClick implements SchemaModel
{
    @Nullable
    private String query;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ListDrawerFilterSubmitClick(Builder builder)
    {
        this.query = builder.query;

        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "4705";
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
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "list_drawer_filter_submit_click");

        // Written under "query", not the "q" key most schemas in this package use; an unset query
        // is stored as a null value.
        mandatoryParams.put("query", query);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListDrawerFilterSubmitClick build()
        {
            return new ListDrawerFilterSubmitClick(this);
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }
    }
}
