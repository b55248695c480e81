/*
 * Defines the click event for the delete button of the recently viewed product list on the search
 * results page. Its mandatory map carries only the five constant identifying keys and no per-event
 * values.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecentlyViewedProductDeleteClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;


    @Override
    public Map<String, Object> getMandatory() {
        // With no per-event fields, every call yields the same five entries, so this event differs
        // from the others only by eventName, id and version.
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_recently_viewed_product_delete_btn");


        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "122";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
