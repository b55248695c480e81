/*
 * Describes the "srp_filter_expand_button" click on the srp page, carrying the query, the selected
 * filters, a source type, a show type and the visible filter. A caller sets these on a Builder in
 * any order, build() copies them into a new instance, and getMandatory emits them with five fixed
 * keys. The result is a flat map of ten entries, all strings or null.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpVisibleFilterExpand implements SchemaModel {
    /**
     * getMandatory refills and returns this one map, so a previously returned result is
     * overwritten in place.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String query;
    @Nullable
    private String selectedFilters;
    @NonNull
    private String sourceType;
    @Nullable
    private String showType;
    @Nullable
    private String visibleFilter;

    public static final class Builder {
        private String query;
        private String selectedFilters;
        private String sourceType;
        private String showType;
        private String visibleFilter;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        /**
         * Copies the values set so far; a setter that was never called leaves its field null.
         */
        public SrpVisibleFilterExpand build() {
            return new SrpVisibleFilterExpand(this);
        }

        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        public Builder setSelectedFilters(@Nullable String selectedFilters) {
            this.selectedFilters = selectedFilters;
            return this;
        }

        public Builder setShowType(@Nullable String showType) {
            this.showType = showType;
            return this;
        }

        public Builder setSourceType(@NonNull String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setVisibleFilter(@Nullable String visibleFilter) {
            this.visibleFilter = visibleFilter;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4563";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the internal map, not a copy.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Ten keys every time; e.g. setQuery("lamp").setSourceType("srp") gives selectedFilters,
        // showType and visibleFilter as null entries.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_filter_expand_button");
        mandatoryParams.put("query", query);
        mandatoryParams.put("selectedFilters", selectedFilters);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("showType", showType);
        mandatoryParams.put("visibleFilter", visibleFilter);
        return mandatoryParams;
    }

    private SrpVisibleFilterExpand(final Builder builder) {
        this.query = builder.query;
        this.selectedFilters = builder.selectedFilters;
        this.sourceType = builder.sourceType;
        this.showType = builder.showType;
        this.visibleFilter = builder.visibleFilter;
        // Builder extras are copied at construction, so they are not linked to later changes in
        // the Builder.
        extraParams.putAll(builder.extraParams);
    }
}
