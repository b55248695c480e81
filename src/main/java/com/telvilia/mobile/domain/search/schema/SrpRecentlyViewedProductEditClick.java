/*
 * Defines the click event for the edit button of the recently viewed product list on the search
 * results page, adding one action value to the five constant keys of the mandatory map.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecentlyViewedProductEditClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String action;


    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_recently_viewed_product_edit_btn");

        // action is the only per-event value. It is written after the constants and is stored as
        // null while the field is unset.
        mandatoryFields.put("action", action);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "869";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
