/*
 * Models a click on a suggested replacement query on the results page. The Builder collects the
 * typed query, the corrected query and optional extras, and build() copies them. getMandatory
 * emits both queries under q and qc beside fixed labels, including a channel that is always
 * query-suggest rather than a builder value.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_query suggestion_click SRP_query suggestion_click coupanglog_id: 801 Click := When a
 * recommended query is clicked. param query := A query string entered by user param queryCorrection
 * := An adjusted query string to retrieve results.
 */
public final class SrpQuerySuggestClick implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;
  private String queryCorrection;

  /**
   * Takes a snapshot of the builder state; extras are copied entry by entry, so the builder can
   * keep being used without affecting this event.
   */
  private SrpQuerySuggestClick(Builder builder) {
    query = builder.query;
    queryCorrection = builder.queryCorrection;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "801";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // channel is fixed here rather than taken from the builder, and eight keys are rewritten into
    // the same map on each call. For example, setQuery("shoe") with no correction set yields
    // q=shoe and qc=null.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "click_query_suggestion");
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
    mandatoryParams.put("channel", "query-suggest");
    return mandatoryParams;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private String query;
    private String queryCorrection;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * A duplicate key keeps the last value; these pairs go only to getExtra and never into the
     * mandatory map.
     */
    public Builder putExtra(String eventNmae, Object obj) {
      extraParams.put(eventNmae, obj);
      return this;
    }

    public SrpQuerySuggestClick build() {
      return new SrpQuerySuggestClick(this);
    }

    // q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    // qc
    public Builder setQueryCorrection(String val) {
      queryCorrection = val;
      return this;
    }
  }
}
