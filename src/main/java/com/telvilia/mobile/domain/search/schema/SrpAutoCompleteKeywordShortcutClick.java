/*
 * Logs a click on an autocomplete shortcut as SchemaModel maps, carrying the current query and a
 * prefix. Builder.setQuery and setPrefix store the two strings, and build() copies them and the
 * builder's extra entries into the instance. getMandatory returns one map held by the instance,
 * with the constant entries, the query under "q" and the prefix.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutoCompleteKeywordShortcutClick implements SchemaModel
{
    /**
     * 현재 검색어
     */
    @NonNull
    private String query;
    @NonNull
    private String prefix;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private SrpAutoCompleteKeywordShortcutClick(Builder builder)
    {
        query = builder.query;
        prefix = builder.prefix;

        // The builder's entries are copied into this instance's map, and the builder keeps its own
        // map.
        extraParams.putAll(builder.extraParams);
    }

     @Override
     public String getId() {
         return "1376";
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
        mandatoryParams.put("eventName", "click_search_autocomplete_shortcut");

        mandatoryParams.put("q", this.query);
        // Keys are rewritten on each call, so the returned map stays the same object with the same
        // seven entries.
        mandatoryParams.put("prefix", this.prefix);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;
        private String prefix;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpAutoCompleteKeywordShortcutClick build()
        {
            return new SrpAutoCompleteKeywordShortcutClick(this);
        }

        public Builder setPrefix(@NonNull String prefix)
        {
            this.prefix = prefix;
            return this;
        }

        public Builder setQuery(@NonNull String query)
        {
            this.query = query;
            return this;
        }
    }
}
