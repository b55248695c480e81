/*
 * Describes the impression when a suggested query is shown on the results page. The Builder takes
 * the typed query and the corrected query, build() copies them, and getMandatory returns them as q
 * and qc with fixed labels, including a type that is always query-suggest.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_query suggestion 노출 SRP_query suggestion 노출 coupanglog_id: 800 Impression := When the
 * recommended query is exposed to user param query := A query string entered by user param
 * queryCorrection := An adjusted query string to retrieve results.
 */
public final class SrpQuerySuggestImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;
  private String queryCorrection;

  /**
   * Copies the two query strings at build time, so later changes to the builder do not affect this
   * event.
   */
  private SrpQuerySuggestImpression(Builder builder) {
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
    return "800";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Unlike the suggestion click event, the constant query-suggest goes under type, not channel.
    // Eight keys are rewritten on each call into the same returned map.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "search_query_suggestion_view");
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
    mandatoryParams.put("type", "query-suggest");
    return mandatoryParams;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters return the same builder for chaining; any value left unset stays null and reaches the
   * mandatory map as a null entry.
   */
  public static final class Builder {

    private String query;
    private String queryCorrection;
    private Map<String, Object> extraParams = new HashMap<>();

    public SrpQuerySuggestImpression build() {
      return new SrpQuerySuggestImpression(this);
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
