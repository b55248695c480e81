/*
 * Describes the "search_small_hit_view" impression on the srp page with the same caller values as
 * SrpSearchSmallHitMoreClick: query, query correction, search id and type. The Builder collects
 * them, build() copies them into a new instance, and getMandatory emits them with fixed keys whose
 * category and log type are both "impression" rather than "event" and "click".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchSmallHitViewImpression implements SchemaModel {
    /**
     * The same map is reused by every getMandatory call, which overwrites its keys in place and
     * returns it.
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
         * Builds from the values set so far; a setter that was never called leaves its field null.
         */
        public SrpSearchSmallHitViewImpression build() {
            return new SrpSearchSmallHitViewImpression(this);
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
        return "129";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // The caller receives the live map, so changes to it persist in this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Category and log type are both "impression" here. q, qc, searchId and type are put even
        // when null, so the map always has nine keys; e.g. setType("grid") alone gives q=null,
        // qc=null, searchId=null, type="grid".
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "search_small_hit_view");
        mandatoryParams.put("q", query);
        mandatoryParams.put("qc", queryCorrection);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    private SrpSearchSmallHitViewImpression(final Builder builder) {
        this.query = builder.query;
        this.queryCorrection = builder.queryCorrection;
        this.searchId = builder.searchId;
        this.type = builder.type;
        // Copies whatever extras the Builder holds at construction time.
        extraParams.putAll(builder.extraParams);
    }
}
