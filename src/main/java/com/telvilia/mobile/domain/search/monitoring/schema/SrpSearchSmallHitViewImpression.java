/*
 * Builds and exposes the impression logged when the small-hit block is shown on the search results
 * page, with schema id "129" and version "1". Callers get a Builder from newBuilder, set the
 * query, correction, search id and type, then call build. The private constructor copies those
 * values into the event. getMandatory combines fixed routing tags with the copied values, and
 * getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchSmallHitViewImpression implements SchemaModel {
    private final Map extraFields;

    private final Map mandatoryFields;
    private String searchId;
    private String query;
    private String queryCorrection;
    private String type;

    @Override
    public String getId() {
        return "129";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Rewrites the same nine keys on each call, so repeated calls return the same live map
        // with the same content. A caller that edits the returned map edits this event's state.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "search_small_hit_view");
        mandatoryFields.put("q", query);
        mandatoryFields.put("qc", queryCorrection);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("type", type);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Extras are copied with putAll into a fresh map, so later changes to the builder's map don't
     * reach a built event. This Builder has no method that adds extras, so the copy is empty.
     */
    private SrpSearchSmallHitViewImpression(Builder builder) {
        mandatoryFields = new HashMap();
        extraFields = new HashMap();

        query = Builder.getQuery(builder);
        queryCorrection = Builder.getQueryCorrection(builder);
        searchId = Builder.getSearchId(builder);
        type = Builder.getType(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap();
        private String query;
        private String queryCorrection;
        private String searchId;
        private String type;

        static String getQuery(Builder instance) {
            return instance.query;
        }

        static String getQueryCorrection(Builder instance) {
            return instance.queryCorrection;
        }

        static String getSearchId(Builder instance) {
            return instance.searchId;
        }

        static String getType(Builder instance) {
            return instance.type;
        }

        static Map getExtraFields(Builder instance) {
            return instance.extraFields;
        }

        /**
         * Each call creates a separate event from the builder's current values, so one builder can
         * produce several events. Fields left unset stay null and appear as null map values.
         */
        public SrpSearchSmallHitViewImpression build() {
            return new SrpSearchSmallHitViewImpression(this);
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setQueryCorrection(String queryCorrection) {
            this.queryCorrection = queryCorrection;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
