/*
 * Logs a click on the list drawer's filter refresh control as a SchemaModel with a single optional
 * query. builder() gives a fresh Builder and setQuery stores the string. build() copies it, along
 * with the builder's extra entries, into the instance through the private constructor.
 * getMandatory then adds the constants to the query and returns the same map each time.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterRefreshClick implements SchemaModel
{
    @Nullable
    private String query;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ListDrawerFilterRefreshClick(Builder builder)
    {
        this.query = builder.query;

        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "4522";
    }

    @Override
    public String getVersion() {
        return "2";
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
        mandatoryParams.put("eventName", "list_drawer_filter_refresh_click");

        // Unlike most schemas here, the query key is "query", not "q"; the domain and page are
        // "srp" even though the event name refers to the list drawer.
        mandatoryParams.put("query", query);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListDrawerFilterRefreshClick build()
        {
            return new ListDrawerFilterRefreshClick(this);
        }

        public Builder setQuery(@Nullable String query)
        {
            this.query = query;
            return this;
        }
    }
}
