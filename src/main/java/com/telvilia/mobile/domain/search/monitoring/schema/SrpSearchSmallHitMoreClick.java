/*
 * Describes the small-hit "more" click on the search results page as a log schema with id "130"
 * and version "1". getMandatory writes five fixed routing tags and the four query-related fields
 * into mandatoryFields and returns that same map. getExtra returns extraFields. The nested Builder
 * declares no members.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SrpSearchSmallHitMoreClick implements SchemaModel {
    private Map extraFields;

    private Map mandatoryFields;
    private String searchId;
    private String query;
    private String queryCorrection;
    private String type;

    @Override
    public String getId() {
        return "130";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_small_hit_more");
        mandatoryFields.put("q", query);
        mandatoryFields.put("qc", queryCorrection);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("type", type);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    public static final class Builder {

    }
}
