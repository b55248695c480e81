/*
 * Impression of a query substitution, as SchemaModel id "798", version "1". The builder takes
 * query, queryCorrection and type, and build copies them into the model. getMandatory adds the
 * fixed srp/impression routing values and a channel that is always the constant "query-suggest".
 * getExtra returns the map filled from the builder's extras during construction.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 798
 * version: 1
 * description: 검색어 대체 노출 및 정상 대체 로그
 */
public final class SrpQuerySubstitutionImpression implements SchemaModel {
    /* PageName : srp */
    /* DataType : string 필수,　 Comment : query */
    @NonNull private String query;

    /* DataType : string 필수,　 Comment : queryCorrection */
    @NonNull private String queryCorrection;

    /* DataType : string 필수 */
    @NonNull private String type;

    /* Comment : fix as query-suggest */
    /* DataType : string 필수,　 Comment : query-suggest */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled only in the constructor from Builder.extraParams and returned directly by getExtra,
     * so callers see and can modify the live map.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "798";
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
        mandatoryParams.put("eventName", "search_query_substitution_view");
        // query and queryCorrection go out as "q" and "qc", the same keys
        // SrpQuerySubstitutionClick uses.
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("type", type);
        // channel is not a field here: every event from this class reports "query-suggest",
        // whereas the click variant takes the channel from its builder.
        mandatoryParams.put("channel", "query-suggest");
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder's fields are read once here; changing the builder afterwards does not affect
     * this instance.
     */
    private SrpQuerySubstitutionImpression(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.type = builder.type;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String queryCorrection;
        private String type;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@NonNull String value) {
            this.query = value;
            return this;
        }

        public Builder setQueryCorrection(@NonNull String value) {
            this.queryCorrection = value;
            return this;
        }

        public Builder setType(@NonNull String value) {
            this.type = value;
            return this;
        }

        /**
         * No null check runs; an unset setter leaves the matching key mapped to null in
         * getMandatory.
         */
        public SrpQuerySubstitutionImpression build() {
            return new SrpQuerySubstitutionImpression(this);
        }
    }
}
