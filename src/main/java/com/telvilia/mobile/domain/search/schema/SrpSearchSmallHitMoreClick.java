/*
 * Describes the "click_search_small_hit_more" click on the srp page, carrying the query, the query
 * correction, a search id and a type. A caller sets these on a Builder, build() copies them into a
 * new instance, and the logger reads them back through getMandatory as nine keys. The key layout
 * matches SrpSearchSmallHitViewImpression; only the category, the log type and the event name
 * differ.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchSmallHitMoreClick implements SchemaModel {
    /**
     * getMandatory refills and returns this one map on every call, so an earlier result held by a
     * caller changes along with it.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String query;
    @Nullable
    private String queryCorrection;
    @Nullable
    private String searchId;
    @Nullable
    private String type;

    public static final class Builder {
        private String query;
        private String queryCorrection;
        private String searchId;
        private String type;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * produce several events that differ only in the setters called between builds.
         */
        public SrpSearchSmallHitMoreClick build() {
            return new SrpSearchSmallHitMoreClick(this);
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public Builder setQueryCorrection(@Nullable String queryCorrection) {
            this.queryCorrection = queryCorrection;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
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
        return "130";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the internal map itself rather than a copy.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Nine keys are always present: five fixed ones plus q, qc, searchId and type, which are
        // stored as null when unset; e.g. setQuery("bag").setSearchId("s1") leaves qc and type
        // null.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_small_hit_more");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    private SrpSearchSmallHitMoreClick(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.searchId = builder.searchId;
        this.type = builder.type;
        // Builder extras are copied entry by entry when the instance is built.
        extraParams.putAll(builder.extraParams);
    }
}
