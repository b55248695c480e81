/*
 * Defines the click event for the comparison result view on the search results page. getMandatory
 * sends the query and searchId with five constant identifying keys, and the remaining SchemaModel
 * methods return the extra map, the schema id and its version.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpProductCompareResultClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String query;
    private String searchId;


    @Override
    public Map<String, Object> getMandatory() {
        // Every call puts the same keys again, so the returned map's key set does not grow between
        // calls.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_compare_mode_comparison");

        // The query goes under "q" and searchId under its own name.
        mandatoryFields.put("q", query);
        mandatoryFields.put("searchId", searchId);


        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "148";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
