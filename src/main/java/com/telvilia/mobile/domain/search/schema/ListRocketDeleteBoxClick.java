/*
 * Logs a click_rocket_delete_box event on the list page as SchemaModel maps, built from a filter
 * key marked required and two optional strings. The Builder's setters and addExtra collect values,
 * and build() copies them and the extra entries into a new instance. getMandatory combines the
 * constants with filterKey, domainType and the query (under "q") in one reused map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListRocketDeleteBoxClick implements SchemaModel
{
    /**
     * Not checked at runtime; build() without setFilterKey leaves filterKey null, and it is then
     * logged as a null value.
     */
    @NonNull
    private String filterKey;
    @Nullable
    private String domainType;
    @Nullable
    private String query;


    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ListRocketDeleteBoxClick(Builder builder)
    {
        this.filterKey = builder.filterKey;
        this.domainType = builder.domainType;
        this.query = builder.query;

        // Copies the entries, not the map, so later addExtra calls on the builder do not affect
        // this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "64";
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
        mandatoryParams.put("eventName", "click_rocket_delete_box");

        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("domainType", domainType);
        mandatoryParams.put("q", query);
        return mandatoryParams;
    }

    public static final class Builder
    {
        private String filterKey;
        private String domainType;
        private String query;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public ListRocketDeleteBoxClick build()
        {
            return new ListRocketDeleteBoxClick(this);
        }

        /**
         * A later call with the same key replaces the value, so the entry count grows only for new
         * keys.
         */
        public Builder addExtra(String key, Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setDomainType(@Nullable String domainType)
        {
            this.domainType = domainType;
            return this;
        }

        public Builder setFilterKey(@NonNull String filterKey)
        {
            this.filterKey = filterKey;
            return this;
        }

    }
}
