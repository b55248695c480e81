/*
 * Describes the "click_search_rcmd_keyword" click on the srp page as a SchemaModel that the logger
 * reads through getId, getVersion, getMandatory and getExtra. A caller fills a Builder with the
 * query, the query correction, a type and any extra key/value pairs, and build() copies them into
 * a new instance. getMandatory combines five fixed keys with the three caller values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchRecommendKeywordClick implements SchemaModel {
    /**
     * getMandatory writes into this same map on every call and returns it, so a caller holding an
     * earlier result sees it overwritten rather than getting a fresh copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String query;
    @Nullable
    private String queryCorrection;
    @Nullable
    private String type;

    public static final class Builder {
        private String query;
        private String queryCorrection;
        private String type;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public SrpSearchRecommendKeywordClick build() {
            return new SrpSearchRecommendKeywordClick(this);
        }

        /**
         * A repeated key replaces the earlier value; the entry reaches every instance built after
         * this call but none built before it.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public Builder setQueryCorrection(@Nullable String queryCorrection) {
            this.queryCorrection = queryCorrection;
            return this;
        }

        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "126";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live internal map rather than a copy, so changes a caller makes to it
        // persist in this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Unset fields are still written as null values, since HashMap accepts them, so the map
        // always holds these eight keys; e.g. only setQuery("shoes") gives q="shoes", qc=null,
        // type=null.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_rcmd_keyword");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    private SrpSearchRecommendKeywordClick(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.type = builder.type;
        // putAll copies the entries present at build time, so a later putExtra on the same Builder
        // does not reach this instance; the value objects themselves are shared, not copied.
        extraParams.putAll(builder.extraParams);
    }
}
