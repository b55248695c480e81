/*
 * Defines the click event logged when compare mode is used on the search results page, reporting
 * the query and searchId alongside five constant keys through the SchemaModel methods.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpProductCompareModeClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String query;
    private String searchId;


    @Override
    public Map<String, Object> getMandatory() {
        // On each call the constant keys are written before the per-event ones, and the same map
        // object is returned every time.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_compare");

        // The query is logged under the key "q".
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
        return "145";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
