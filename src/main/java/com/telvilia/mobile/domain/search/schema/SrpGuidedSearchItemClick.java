/*
 * Logs a click on one guided-search entry on the results page. The Builder gathers the query, the
 * guided query, its rank, a scroll value, the search id, the guided-search request id, a location
 * and an optional category type. build() passes the builder to the private constructor.
 * getMandatory joins those eight values with five fixed keys, and getExtra carries any extra pairs
 * added through putExtra.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchItemClick implements SchemaModel {
    /**
     * Shared across calls. getMandatory fills its thirteen keys again each time and returns this
     * same instance rather than a fresh map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_srp_guided_search");
        mandatoryParams.put("q",query);
        mandatoryParams.put("guidedSearchQuery",guidedSearchQuery);
        mandatoryParams.put("guidedSearchRank",guidedSearchRank);
        mandatoryParams.put("scroll",scroll);
        mandatoryParams.put("searchId",searchId);
        mandatoryParams.put("guidedSearchRequestId",guidedSearchRequestId);
        mandatoryParams.put("location",location);
        mandatoryParams.put("categoryType",categoryType);
        return mandatoryParams;
    }

    /**
     * Returned by reference from getExtra, so caller edits to it persist in the event.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private String query;
    @NonNull private String guidedSearchQuery;
    @NonNull private String guidedSearchRank;
    @NonNull private String scroll;
    @NonNull private String searchId;
    @NonNull private String guidedSearchRequestId;
    @NonNull private String location;
    @Nullable private String categoryType;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "333";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * The extras are copied at construction, so the event keeps the pairs present at build time
     * even if the builder later gets more.
     */
    private SrpGuidedSearchItemClick(Builder builder) {
        query = builder.query;
        guidedSearchQuery = builder.guidedSearchQuery;
        guidedSearchRank = builder.guidedSearchRank;
        scroll = builder.scroll;
        searchId = builder.searchId;
        guidedSearchRequestId = builder.guidedSearchRequestId;
        location = builder.location;
        categoryType = builder.categoryType;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String query;
        @NonNull private String guidedSearchQuery;
        @NonNull private String guidedSearchRank;
        @NonNull private String scroll;
        @NonNull private String searchId;
        @NonNull private String guidedSearchRequestId;
        @NonNull private String location;
        @Nullable private String categoryType;
        /**
         * Assigned once and never replaced. Putting an existing key overwrites its value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpGuidedSearchItemClick build() {
            return new SrpGuidedSearchItemClick(this);
        }

        @NonNull
        public Builder setCategoryType(@Nullable String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        @NonNull
        public Builder setGuidedSearchQuery(@NonNull String guidedSearchQuery) {
            this.guidedSearchQuery = guidedSearchQuery;
            return this;
        }

        /**
         * The rank is passed as text. For example, the third entry would be set as "3" rather than
         * as a number.
         */
        @NonNull
        public Builder setGuidedSearchRank(@NonNull String guidedSearchRank) {
            this.guidedSearchRank = guidedSearchRank;
            return this;
        }

        @NonNull
        public Builder setGuidedSearchRequestId(@NonNull String guidedSearchRequestId) {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        @NonNull
        public Builder setLocation(@NonNull String location) {
            this.location = location;
            return this;
        }

        @NonNull
        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        /**
         * Stored and logged as given. No conversion or check is applied to the String.
         */
        @NonNull
        public Builder setScroll(@NonNull String scroll) {
            this.scroll = scroll;
            return this;
        }

        @NonNull
        public Builder setSearchId(@NonNull String searchId) {
            this.searchId = searchId;
            return this;
        }
    }
}
