/*
 * Records the click on the expand button of the visible filter bar on the search results page,
 * with schema id "4563" and version "2". Builder gathers five strings: query, selected filters,
 * source type, show type and visible filter. build passes the builder to the private constructor,
 * which copies them. getMandatory merges them with the fixed routing tags into one map on each
 * call and returns that map. getExtra returns the extras copied at construction.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpVisibleFilterExpand implements SchemaModel {
    private final Map extraFields;

    private final Map mandatoryFields;
    private String query;
    private String selectedFilters;
    private String sourceType;
    private String showType;
    private String visibleFilter;

    @Override
    public String getId() {
        return "4563";
    }

    @Override
    public String getVersion() {
        // Returns "2", where the other schemas in this package return "1".
        return "2";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "srp_filter_expand_button");
        mandatoryFields.put("query", query);
        mandatoryFields.put("selectedFilters", selectedFilters);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("showType", showType);
        // Ten keys in all: five fixed tags followed by the five builder values under their own
        // field names. A value left unset on the builder appears here as null.
        mandatoryFields.put("visibleFilter", visibleFilter);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    /**
     * Reads the builder's values through its package-private static accessors. Extras are copied
     * into a new map, so changing the builder after build leaves this event unchanged.
     */
    private SrpVisibleFilterExpand(Builder builder) {
        mandatoryFields = new HashMap();
        extraFields = new HashMap();

        query = Builder.getQuery(builder);
        selectedFilters = Builder.getSelectedFilters(builder);
        sourceType = Builder.getSourceType(builder);
        showType = Builder.getShowType(builder);
        visibleFilter = Builder.getVisibleFilter(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap();
        private String query;
        private String selectedFilters;
        private String sourceType;
        private String showType;
        private String visibleFilter;
        static String getQuery(Builder instance) {
            return instance.query;
        }
        static String getSelectedFilters(Builder instance) {
            return instance.selectedFilters;
        }
        static String getSourceType(Builder instance) {
            return instance.sourceType;
        }
        static String getShowType(Builder instance) {
            return instance.showType;
        }
        static String getVisibleFilter(Builder instance) {
            return instance.visibleFilter;
        }
        static Map getExtraFields(Builder instance) {
            return instance.extraFields;
        }
        /**
         * Each call yields a new event, so one builder can be reused, with edited values, to log
         * several expansions.
         */
        public SrpVisibleFilterExpand build() {
            return new SrpVisibleFilterExpand(this);
        }
        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
        public Builder setSelectedFilters(String selectedFilters) {
            this.selectedFilters = selectedFilters;
            return this;
        }
        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
        public Builder setShowType(String showType) {
            this.showType = showType;
            return this;
        }
        public Builder setVisibleFilter(String visibleFilter) {
            this.visibleFilter = visibleFilter;
            return this;
        }

    }
}
