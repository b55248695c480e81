/*
 * Describes the "srp_visible_filter_click_all" click on the srp page, carrying the query, the
 * selected filters and a source type. getMandatory pairs these three fields with five fixed keys,
 * and getExtra returns the extras map as held.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpVisibleFilterClickAll implements SchemaModel {
    private Map<String, Object> mandatoryParams;

    private Map<String, Object> extraParams;

    @NonNull
    private String query;
    @Nullable
    private String selectedFilters;
    @Nullable
    private String sourceType;

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Puts the five fixed keys and then query, selectedFilters and sourceType, nulls included,
     * into the held map and returns that map itself.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_visible_filter_click_all");
        mandatoryParams.put("query", query);
        mandatoryParams.put("selectedFilters", selectedFilters);
        mandatoryParams.put("sourceType", sourceType);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "4479";
    }

    @Override
    public String getVersion() {
        return "3";
    }
}
