/*
 * Click on a suggested query, as SchemaModel id "801", version "1". Builder gathers query,
 * queryCorrection and optional extras, and build copies them. getMandatory adds srp/event/click
 * routing, the event name "click_query_suggestion" and a channel that is always "query-suggest",
 * with the two strings under the short keys "q" and "qc".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 801
 * version: 1
 * description: 검색어 추천 클릭 로그
 */
public final class SrpQuerySuggestClick implements SchemaModel {
    /* PageName : srp */
    /* DataType : string 필수,　 Comment : query */
    @NonNull private String query;

    /* DataType : string 필수,　 Comment : queryCorrection */
    @NonNull private String queryCorrection;

    /* Comment : fix as query-suggest */
    /* DataType : string 필수,　 Comment : query-suggest */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Receives the builder's extras once, in the constructor; getExtra hands out this same map.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "801";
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
        // Each call puts the same eight keys again, so the second call returns the first map with
        // its values rewritten, not a new map.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_query_suggestion");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        // Channel is fixed here, unlike SrpQuerySubstitutionClick, where the caller supplies it.
        mandatoryParams.put("channel", "query-suggest");
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SrpQuerySuggestClick(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        // putAll copies the entries, so putExtra on the builder after build does not change this
        // event.
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String queryCorrection;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Later calls with the same key overwrite earlier ones.
         */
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
        public SrpQuerySuggestClick build() {
            return new SrpQuerySuggestClick(this);
        }
    }
}
