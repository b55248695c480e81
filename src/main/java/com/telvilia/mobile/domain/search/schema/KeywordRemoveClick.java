/*
 * Represents a keyword-removal click as SchemaModel maps, with three nullable strings: query,
 * search id and keyword type. The Builder's setters store each value and return the builder for
 * chaining. build() hands the builder to the private constructor, which copies the three fields
 * and the contents of the builder's extras map. getMandatory adds the constant domain, category,
 * type, page and event name entries to the three values and returns the same map on each call.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class KeywordRemoveClick implements SchemaModel
{
    /**
     * All three fields may be null; HashMap stores null values, so getMandatory then emits the key
     * with a null value rather than dropping it.
     */
    @Nullable
    private String query;
    @Nullable
    private String searchId;
    @Nullable
    private String keywordType;

    /**
     * Kept for the object's lifetime; getMandatory overwrites the same eight keys on each call, so
     * repeated calls return one map object with unchanged contents.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private KeywordRemoveClick(Builder builder)
    {
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.keywordType = builder.keywordType;

        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId()
    {
        return "4420";
    }

    @Override
    public String getVersion()
    {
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
        mandatoryParams.put("eventName", "click_keyword_remove");

        // The query is logged under the key "q", not under its field name.
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("keywordType", keywordType);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;
        private String searchId;
        private String keywordType;

        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();

        public KeywordRemoveClick build()
        {
            return new KeywordRemoveClick(this);
        }

        public Builder setKeywordType(@Nullable String keywordType)
        {
            this.keywordType = keywordType;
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
