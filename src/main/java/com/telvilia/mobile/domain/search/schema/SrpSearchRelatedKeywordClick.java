/*
 * Describes the "click_search_related_keyword" click on the srp page for the logger's SchemaModel
 * interface, carrying the clicked query and the query searched before it. The values are set on a
 * Builder, build() copies them into a new instance, and getMandatory pairs them with fixed domain,
 * category, log type, page and event name keys.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchRelatedKeywordClick implements SchemaModel {
    /**
     * Filled on each getMandatory call and returned as is; keys are overwritten on every call and
     * never removed.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String query;
    @Nullable
    private String prevQuery;

    public static final class Builder {
        private String query;
        private String prevQuery;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public SrpSearchRelatedKeywordClick build() {
            return new SrpSearchRelatedKeywordClick(this);
        }

        /**
         * A later call with the same key wins; instances that are already built keep their own
         * copy of the extras.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setPrevQuery(@Nullable String prevQuery) {
            this.prevQuery = prevQuery;
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "131";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Live map, not a copy: edits by a caller stay in this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Both caller fields are written even when null; e.g. setQuery("boots") with no
        // setPrevQuery yields q="boots", prevQuery=null alongside the five fixed keys.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_related_keyword");
        mandatoryParams.put("q", query);
        mandatoryParams.put("prevQuery", prevQuery);
        return mandatoryParams;
    }

    private SrpSearchRelatedKeywordClick(final Builder builder) {
        this.query = builder.query;
        this.prevQuery = builder.prevQuery;
        // Copies the builder's extras at build time, so entries the Builder receives afterwards
        // stay out of this instance.
        extraParams.putAll(builder.extraParams);
    }
}
