/*
 * Describes the "visual_navigation_click" click on the srp page: the query, a source type, the
 * selected filters, a level, the clicked filter and whether the filter is being selected.
 * getMandatory writes these six fields next to five fixed keys, so the values are a mix of String,
 * Long and Boolean objects.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class VisualNavigationClick implements SchemaModel {
    private Map<String, Object> mandatoryParams;

    private Map<String, Object> extraParams;

    @NonNull
    private String query;
    @NonNull
    private String sourceType;
    @Nullable
    private String selectedFilters;
    @NonNull
    private Long level;
    @NonNull
    private String clickedFilter;
    @NonNull
    private Boolean isSelecting;

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Stores level as a Long and isSelecting as a Boolean rather than as strings, and writes all
     * eleven keys into the held map, which it returns itself.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "visual_navigation_click");
        mandatoryParams.put("query", query);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("selectedFilters", selectedFilters);
        mandatoryParams.put("level", level);
        mandatoryParams.put("clickedFilter", clickedFilter);
        mandatoryParams.put("isSelecting", isSelecting);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "3546";
    }

    @Override
    public String getVersion() {
        return "3";
    }
}
