/*
 * Impression shown when a search returns no results, as SchemaModel id "127", version "1". The
 * builder collects the query, a filter count, a filter key, a type and a searchId, all optional,
 * and build copies them. getMandatory emits query as "q" and the others by name after the
 * srp/impression routing values. filterCount is the only non-string payload among these search
 * schemas and is passed as a boxed Long.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 127
 * version: 1
 * description: 검색한 결과가 없는 경우 노출
 */
public final class SrpSearchNoResultImpression implements SchemaModel {
    /* PageName : srp */
    @Nullable private String query;

    /**
     * Boxed so that "not set" can be null; the map receives the Long object itself, e.g.
     * setFilterCount(3L) yields "filterCount" mapped to Long 3.
     */
    @Nullable private Long filterCount;

    @Nullable private String filterKey;

    @Nullable private String type;

    @Nullable private String searchId;

    /**
     * Shared by all getMandatory calls on this instance; it holds ten keys after the first call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "127";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "search_no_result");

        // Only the query is renamed, to "q"; filterCount, filterKey, type and searchId keep their
        // field names as keys.
        mandatoryParams.put("q", query);
        mandatoryParams.put("filterCount", filterCount);
        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("type", type);
        mandatoryParams.put("searchId", searchId);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * putAll copies the builder's extras, so the model owns a separate map.
     */
    private SrpSearchNoResultImpression(Builder builder) {
        this.query = builder.query;
        this.filterCount = builder.filterCount;
        this.filterKey = builder.filterKey;
        this.type = builder.type;
        this.searchId = builder.searchId;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private Long filterCount;
        private String filterKey;
        private String type;
        private String searchId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@Nullable String value) {
            this.query = value;
            return this;
        }

        /**
         * A null argument clears a previously set count, since the setter assigns unconditionally.
         */
        public Builder setFilterCount(@Nullable Long value) {
            this.filterCount = value;
            return this;
        }

        public Builder setFilterKey(@Nullable String value) {
            this.filterKey = value;
            return this;
        }

        public Builder setType(@Nullable String value) {
            this.type = value;
            return this;
        }

        public Builder setSearchId(@Nullable String value) {
            this.searchId = value;
            return this;
        }

        /**
         * No validation runs: a builder with nothing set yields an event whose five payload keys
         * all map to null.
         */
        public SrpSearchNoResultImpression build() {
            return new SrpSearchNoResultImpression(this);
        }
    }
}
