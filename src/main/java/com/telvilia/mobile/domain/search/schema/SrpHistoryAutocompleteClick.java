/*
 * Logs a tap on a recent keyword shown in the search header of the results page. The Builder
 * collects the query, filter keys, filter type and filter value, plus extra pairs. build() hands
 * the builder to the private constructor, and getMandatory merges the copied values with five
 * literal keys into one map. getId and getVersion identify the schema to the logger.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryAutocompleteClick implements SchemaModel {
    /**
     * Shared by all getMandatory calls. The ten keys are rewritten and this same instance is
     * returned.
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
        mandatoryParams.put("eventName","click_search_header_recent_keyword");
        mandatoryParams.put("q",query);
        mandatoryParams.put("filterValue",filterValue);
        mandatoryParams.put("filterType",filterType);
        mandatoryParams.put("filterKeys",filterKeys);
        mandatoryParams.put("isCavenue",isCavenue);
        return mandatoryParams;
    }

    /**
     * Returned by reference from getExtra, so edits through that result stick.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * query and filterKeys are marked required, but the constructor copies them without checks, so
     * null can reach getMandatory.
     */
    @NonNull private String query;
    @Nullable private String filterValue;
    @Nullable private String filterType;
    @NonNull private String filterKeys;
    @Nullable private Boolean isCavenue;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "119";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * putAll copies the extras present now. Later putExtra calls on the builder only reach events
     * built afterwards.
     */
    private SrpHistoryAutocompleteClick(Builder builder) {
        query = builder.query;
        filterValue = builder.filterValue;
        filterType = builder.filterType;
        filterKeys = builder.filterKeys;
        isCavenue = builder.isCavenue;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String query;
        @Nullable private String filterValue;
        @Nullable private String filterType;
        @NonNull private String filterKeys;
        @Nullable private Boolean isCavenue;
        /**
         * Set once and never replaced. Duplicate keys keep the last value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpHistoryAutocompleteClick build() {
            return new SrpHistoryAutocompleteClick(this);
        }

        @NonNull
        public Builder setFilterKeys(@NonNull String filterKeys) {
            this.filterKeys = filterKeys;
            return this;
        }

        /**
         * The filter type and value are both optional, and either may be set without the other.
         */
        @NonNull
        public Builder setFilterType(@Nullable String filterType) {
            this.filterType = filterType;
            return this;
        }

        @NonNull
        public Builder setFilterValue(@Nullable String filterValue) {
            this.filterValue = filterValue;
            return this;
        }

        @NonNull
        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }
    }
}
