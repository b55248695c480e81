/*
 * Describes a click on the back button of the search results page, as a SchemaModel with id "334"
 * and version "1". getMandatory writes five fixed keys plus the query under "q" and the searchId
 * into the mandatory map, then returns that map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SrpBackButtonClick implements SchemaModel {

    private Map mandatory;
    private Map extra;

    private String query;
    private String searchId;


    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "334";
    }

    @Override
    public Map getMandatory() {
        // Seven keys after each call. Repeated calls overwrite the same entries in the one map.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_srp_back");
        mandatory.put("q", query);
        mandatory.put("searchId", searchId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
    }

}
