/*
 * Impression of query suggestions, as SchemaModel id "800", version "1". The builder carries query
 * and queryCorrection, and getMandatory combines them with srp/impression routing values and the
 * event name "search_query_suggestion_view". Its constant "query-suggest" goes under "type",
 * whereas the suggestion click schema sends the same string under "channel".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 800
 * version: 1
 * description: 검색어 추천 노출 로그
 */
public final class SrpQuerySuggestImpression implements SchemaModel {
    /* PageName : srp */
    /* DataType : string 필수,　 Comment : query */
    @NonNull private String query;

    /* DataType : string 필수,　 Comment : queryCorrection */
    @NonNull private String queryCorrection;

    /* Comment : fix as query-suggest */
    /* DataType : string 필수,　 Comment : query-suggest */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled from the builder during construction and returned as is by getExtra.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "800";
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
        // The map is a field, so each call rewrites the same entries in one instance instead of
        // building a fresh map.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "search_query_suggestion_view");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        // Here the constant occupies "type"; a caller that changes this entry on the returned map
        // has it reset by the next getMandatory call.
        mandatoryParams.put("type", "query-suggest");
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only references are copied; Strings are immutable, so the stored values stay as they were at
     * build time.
     */
    private SrpQuerySuggestImpression(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String queryCorrection;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@NonNull String value) {
            this.query = value;
            return this;
        }

        public Builder setQueryCorrection(@NonNull String value) {
            this.queryCorrection = value;
            return this;
        }

        /**
         * Unset fields stay null and appear as null-valued "q" or "qc" entries.
         */
        public SrpQuerySuggestImpression build() {
            return new SrpQuerySuggestImpression(this);
        }
    }
}
