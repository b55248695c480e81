/*
 * Impression of search-result feedback, as SchemaModel id "136", version "1". All five payload
 * fields are optional strings that the builder sets independently and build copies. getMandatory
 * emits query as "q" and the rest under their own names, after srp/impression routing and the
 * event name "search_feedback". Unset fields are still present in the map, with null values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 136
 * version: 1
 * description: 검색 결과 품질 피드백
 */
public final class SrpSearchFeedbackImpression implements SchemaModel {
    /* PageName : srp */
    @Nullable private String query;

    /**
     * Carried as "searchId", the same key the no-result and quick-add-to-cart schemas use.
     */
    @Nullable private String searchId;

    @Nullable private String type;

    /**
     * Sent under its own name "filterType"; the no-result schema uses "filterKey" and
     * "filterCount" instead.
     */
    @Nullable private String filterType;

    @Nullable private String channel;

    /**
     * Holds ten keys after getMandatory, five constants and five fields, rewritten on every call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "136";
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
        mandatoryParams.put("eventName", "search_feedback");
        // HashMap stores nulls, so a builder with only setQuery("shoes") yields "q" mapped to
        // "shoes" and null for searchId, type, filterType and channel.
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("type", type);
        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("channel", channel);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A straight field copy, plus a putAll of the builder's extras into this instance's own map.
     */
    private SrpSearchFeedbackImpression(final Builder builder) {
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.type = builder.type;
        this.filterType = builder.filterType;
        this.channel = builder.channel;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String searchId;
        private String type;
        private String filterType;
        private String channel;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@Nullable String value) {
            this.query = value;
            return this;
        }

        public Builder setSearchId(@Nullable String value) {
            this.searchId = value;
            return this;
        }

        public Builder setType(@Nullable String value) {
            this.type = value;
            return this;
        }

        public Builder setFilterType(@Nullable String value) {
            this.filterType = value;
            return this;
        }

        public Builder setChannel(@Nullable String value) {
            this.channel = value;
            return this;
        }

        /**
         * Setters can be chained in any order, since each only assigns one field and returns the
         * same builder.
         */
        public SrpSearchFeedbackImpression build() {
            return new SrpSearchFeedbackImpression(this);
        }
    }
}
