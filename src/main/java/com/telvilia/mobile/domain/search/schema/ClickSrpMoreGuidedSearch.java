/*
 * Carries one click event as a pair of maps handed to a SchemaModel consumer. A Builder collects
 * the query, search id, guided-search request id, location and any extra key/value pairs, and
 * build() runs the private constructor, which copies them once into the instance. After that the
 * instance has no setters. getMandatory writes five constant entries and the four collected
 * strings into one map kept for the object's life, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickSrpMoreGuidedSearch implements SchemaModel
{
    @NonNull
    private String query;
    /**
     * 검색 id
     */
    @NonNull
    private String searchId;
    /**
     * 지능형추천 요청의 requestId
     */
    @NonNull
    private String guidedSearchRequestId;
    @NonNull
    private String location;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ClickSrpMoreGuidedSearch(Builder builder)
    {
        query = builder.query;
        searchId = builder.searchId;
        guidedSearchRequestId = builder.guidedSearchRequestId;
        location = builder.location;

        extraParams.putAll(builder.extraParams);
    }

     @Override
     public String getId() {
         // A constant string, so every instance of this class reports the same id; getVersion
         // likewise returns a fixed "1".
         return "1549";
     }

     @Override
     public String getVersion() {
         return "1";
     }

    @Override
    public Map<String, Object> getExtra()
    {
        // The instance's own map is returned, not a copy, so entries a caller adds or removes here
        // persist in this object.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_srp_more_guided_search");

        // The query field is published under the short key "q" rather than "query".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        mandatoryParams.put("guidedSearchRequestId", this.guidedSearchRequestId);
        mandatoryParams.put("location", this.location);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String query;
        private String searchId;
        private String guidedSearchRequestId;
        private String location;

        private Map<String, Object> extraParams = new HashMap<>();

        public ClickSrpMoreGuidedSearch build()
        {
            return new ClickSrpMoreGuidedSearch(this);
        }

        /**
         * HashMap.put replaces an earlier value for the same key, so the last addExtra with a
         * given key wins; null keys and values are accepted.
         */
        public Builder addExtra(String key, Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setGuidedSearchRequestId(@NonNull String guidedSearchRequestId)
        {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        public Builder setLocation(@NonNull String location)
        {
            this.location = location;
            return this;
        }

        public Builder setQuery(@NonNull String query)
        {
            this.query = query;
            return this;
        }

        public Builder setSearchId(@NonNull String searchId)
        {
            this.searchId = searchId;
            return this;
        }
    }
}
