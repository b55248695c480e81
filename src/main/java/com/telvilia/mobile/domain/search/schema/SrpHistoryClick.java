/*
 * Logs a tap on a recent search keyword on the results page. The Builder collects an optional
 * query, filter value, filter type, search-home version, position and category type, plus extra
 * pairs. build() copies them into a new event. getMandatory combines those six values with five
 * literal keys, and getExtra exposes the extra pairs.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryClick implements SchemaModel {
    /**
     * A single map reused by every getMandatory call. Its eleven keys are overwritten in place and
     * this instance is returned each time.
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
        mandatoryParams.put("eventName","click_search_recent_keyword");
        mandatoryParams.put("q",query);
        mandatoryParams.put("filterValue",filterValue);
        mandatoryParams.put("filterType",filterType);
        mandatoryParams.put("searchHomeVersion",searchHomeVersion);
        // pos is the only numeric entry and keeps its Long type in the map.
        mandatoryParams.put("pos",pos);
        mandatoryParams.put("categoryType",categoryType);
        return mandatoryParams;
    }

    /**
     * getExtra hands out this map itself, so a caller that changes it changes the event.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable private String query;
    @Nullable private String filterValue;
    @Nullable private String filterType;
    @Nullable private String searchHomeVersion;
    @Nullable private Long pos;
    @Nullable private String categoryType;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "115";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    /**
     * The builder's extras are copied at this point. The builder can go on collecting extras for
     * further events without touching this one.
     */
    private SrpHistoryClick(Builder builder) {
        query = builder.query;
        filterValue = builder.filterValue;
        filterType = builder.filterType;
        searchHomeVersion = builder.searchHomeVersion;
        pos = builder.pos;
        categoryType = builder.categoryType;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @Nullable private String query;
        @Nullable private String filterValue;
        @Nullable private String filterType;
        @Nullable private String searchHomeVersion;
        @Nullable private Long pos;
        @Nullable private String categoryType;
        /**
         * Initialized once and never reassigned. Re-putting a key overwrites its value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpHistoryClick build() {
            return new SrpHistoryClick(this);
        }

        @NonNull
        public Builder setCategoryType(@Nullable String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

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

        /**
         * Accepts null, in which case pos is logged as a null value under its key.
         */
        @NonNull
        public Builder setPos(@Nullable Long pos) {
            this.pos = pos;
            return this;
        }

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        /**
         * A free-form String stored as given, with no format check.
         */
        @NonNull
        public Builder setSearchHomeVersion(@Nullable String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }
    }
}
