/*
 * Describes the "srp_visible_filter" click on the srp page with the same three values as
 * SrpVisibleFilterClickAll: query, selectedFilters and sourceType. getMandatory writes them next
 * to five fixed keys; the two classes differ in event name, id, version and in sourceType being
 * annotated @NonNull here.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpVisibleFilterClickRefresh implements SchemaModel {
    private Map<String, Object> mandatoryParams;

    private Map<String, Object> extraParams;

    @NonNull
    private String query;
    @Nullable
    private String selectedFilters;
    @NonNull
    private String sourceType;

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Writes all eight keys into the held map, overwriting earlier values, and returns that map
     * rather than a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_visible_filter");
        mandatoryParams.put("query", query);
        mandatoryParams.put("selectedFilters", selectedFilters);
        mandatoryParams.put("sourceType", sourceType);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "4478";
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
