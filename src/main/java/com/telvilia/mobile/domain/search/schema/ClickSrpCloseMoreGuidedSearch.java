/*
 * Describes one click event as two string-keyed maps for a logger that consumes SchemaModel: a
 * fixed set of mandatory fields and a free-form extras map. Callers get a Builder from builder(),
 * chain the setters, and call build(), whose private constructor copies the four strings and the
 * builder's extra entries into the new instance. getMandatory fills one reused map with five
 * constant entries plus the four values, with the query under the key "q". getExtra hands back the
 * instance's extras map itself.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickSrpCloseMoreGuidedSearch implements SchemaModel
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

    /**
     * Created once per instance and refilled on every getMandatory call; the same keys are written
     * each time, so repeated calls yield the same contents and return the same map object.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private ClickSrpCloseMoreGuidedSearch(Builder builder)
    {
        query = builder.query;
        searchId = builder.searchId;
        guidedSearchRequestId = builder.guidedSearchRequestId;
        location = builder.location;

        // putAll copies the builder's entries into this instance's own map, so extras added to the
        // builder after build() do not reach this object.
        extraParams.putAll(builder.extraParams);
    }

     @Override
     public String getId() {
         return "1550";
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
        mandatoryParams.put("eventName", "click_srp_close_more_guided_search");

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

        public ClickSrpCloseMoreGuidedSearch build()
        {
            return new ClickSrpCloseMoreGuidedSearch(this);
        }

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
