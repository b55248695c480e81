/*
 * Logs a click on a query substitution, which the event name marks as a rejection, as SchemaModel
 * id "799", version "1". Builder collects the original query, the corrected query, a type, an
 * optional channel and any extras from putExtra, and build copies them into the model.
 * getMandatory emits them under the short keys "q", "qc", "type" and "channel", next to the fixed
 * srp/event/click routing values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 799
 * version: 1
 * description: 검색어 대체 거절 클릭 로그
 */
public final class SrpQuerySubstitutionClick implements SchemaModel {
    /* PageName : srp */
    /* DataType : string 필수,　 Comment : query */
    @NonNull private String query;

    /* DataType : string 필수,　 Comment : queryCorrection */
    @NonNull private String queryCorrection;

    /* DataType : string 필수 */
    @NonNull private String type;

    /**
     * Unlike the three fields above, channel is optional and passed through as given;
     * SrpQuerySubstitutionImpression hardcodes "query-suggest" instead.
     */
    @Nullable private String channel;

    /**
     * Shared across calls: every getMandatory call rewrites the same nine keys, so the returned
     * map is the same instance each time.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "799";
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_query_substitution_reject");
        // Field names differ from wire keys: query becomes "q" and queryCorrection becomes "qc",
        // the same short keys used by the other substitution and suggestion schemas.
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("type", type);
        // A null channel is kept as a null-valued entry rather than dropped.
        mandatoryParams.put("channel", channel);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SrpQuerySubstitutionClick(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.type = builder.type;
        this.channel = builder.channel;
        // putAll copies the builder's extras at build time, so later putExtra calls on the same
        // builder leave this instance unchanged.
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String queryCorrection;
        private String type;
        private String channel;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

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

        public Builder setChannel(@Nullable String value) {
            this.channel = value;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current state, so one builder can
         * produce several events, for example after changing only setType.
         */
        public SrpQuerySubstitutionClick build() {
            return new SrpQuerySubstitutionClick(this);
        }
    }
}
