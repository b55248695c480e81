/*
 * Impression for a search with no hits, as SchemaModel id "125", version "1". Query,
 * queryCorrection and type are all optional, and build copies them. getMandatory sends them as
 * "q", "qc" and "type", the keys the query substitution schemas use, after srp/impression routing
 * and the event name "search_no_hit_view".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 125
 * version: 1
 * description: 검색어 NoHit 로그
 */
public final class SrpSearchNoHitImpression implements SchemaModel {
    /* PageName : srp */
    @Nullable private String query;

    /**
     * Goes out as "qc"; when no correction is set, the entry holds null.
     */
    @Nullable private String queryCorrection;

    @Nullable private String type;

    /**
     * One map per instance, refilled on every getMandatory call, so repeated calls return the same
     * instance with the same content.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "125";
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
        mandatoryParams.put("eventName", "search_no_hit_view");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields are read once, so the builder can be changed and built again for another event.
     */
    private SrpSearchNoHitImpression(final Builder builder) {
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

        public Builder setQuery(@Nullable String value) {
            this.query = value;
            return this;
        }

        public Builder setQueryCorrection(@Nullable String value) {
            this.queryCorrection = value;
            return this;
        }

        public Builder setType(@Nullable String value) {
            this.type = value;
            return this;
        }

        /**
         * Every field may be null, so build succeeds on a fresh builder; the result then has
         * non-null values only for the five routing constants.
         */
        public SrpSearchNoHitImpression build() {
            return new SrpSearchNoHitImpression(this);
        }
    }
}
