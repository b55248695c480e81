/*
 * Logs a click on a related keyword. The Builder takes the clicked query, the query searched
 * before it and optional extras, and build() copies them into a new event. getMandatory reports
 * both queries under q and prevQuery with click labels, while getVersion reports 2.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * coupanglog_id: 131
 * Click := Click to select a keyword in 'Related Keyword'
 * param query := A query string entered by user
 * param prevQuery := A query string entered by user previously
 */
public final class SrpSearchRelatedKeywordClick implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;
  private String prevQuery;

  private SrpSearchRelatedKeywordClick(Builder builder) {
    query = builder.query;
    prevQuery = builder.prevQuery;

    // The extras are copied entry by entry, so later putExtra calls on the builder do not change
    // this event.
    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "131";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Seven keys are written into the reused map on each call. For example, after searching shoes
    // and then clicking running shoes, calling setPrevQuery("shoes") and setQuery("running shoes")
    // gives prevQuery=shoes and q=running shoes.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "click_search_related_keyword");
    mandatoryParams.put("q", query);
    mandatoryParams.put("prevQuery", prevQuery);
    return mandatoryParams;
  }

  @Override
  public String getVersion() {
    return "2";
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private String query;
    private String prevQuery;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * Adding the same key twice keeps the last value; extras stay separate from the mandatory map
     * and are returned only by getExtra.
     */
    public Builder putExtra(String eventNmae, Object obj) {
      extraParams.put(eventNmae, obj);
      return this;
    }

    public SrpSearchRelatedKeywordClick build() {
      return new SrpSearchRelatedKeywordClick(this);
    }

    //q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    //prevQuery
    public Builder setPrevQuery(String val) {
      prevQuery = val;
      return this;
    }
  }
}
