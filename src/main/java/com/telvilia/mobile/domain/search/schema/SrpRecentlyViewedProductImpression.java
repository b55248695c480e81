/*
 * Defines the impression event for the recently viewed product list on the search results page.
 * getMandatory returns only the five constant keys, and the other SchemaModel methods give the
 * extra map, the schema id and the version.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecentlyViewedProductImpression implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;


    @Override
    public Map<String, Object> getMandatory() {
        // Impressions use "impression" for both logCategory and logType, where the click events in
        // this package use "event" and "click".
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "search_recently_viewed_product");


        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "868";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
