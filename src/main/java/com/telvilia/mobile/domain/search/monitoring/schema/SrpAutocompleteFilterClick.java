/*
 * Describes a click on an autocomplete filter suggestion on the search results page, as a
 * SchemaModel with id "4182" and version "1". getMandatory writes five fixed keys plus filter,
 * prefix, rank and requestId into the mandatory map and returns it. getExtra returns the extra map
 * as is.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SrpAutocompleteFilterClick implements SchemaModel {

    private Map mandatory;
    private Map extra;

    private String filter;
    private String prefix;
    private Long rank;
    private String requestId;


    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4182";
    }

    @Override
    public Map getMandatory() {
        // Writes into the map held in the field and returns that same map, so repeated calls
        // overwrite entries rather than adding new ones.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_search_autocomplete_filter");
        mandatory.put("filter", filter);
        mandatory.put("prefix", prefix);
        mandatory.put("rank", rank);
        mandatory.put("requestId", requestId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
    }

}
