/*
 * Describes a click log event on the search results page that reports the query, searchId and
 * compareId along with fixed identifying keys. It exposes them, an extra-field map, a schema id
 * and a version through the SchemaModel methods.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpDeleteFromCompareClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String query;
    private String searchId;
    private String compareId;


    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes the five constant keys and then the three per-event values into the one
        // stored map, and returns that same map instance rather than building a new one.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_compare_delete");

        // The query is stored under the short key "q", not "query".
        mandatoryFields.put("q", query);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("compareId", compareId);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * The id and version are fixed strings, returned unchanged on every call.
     */
    @Override
    public String getId() {
        return "147";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();


    }
}
