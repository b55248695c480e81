package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_SRP_Query Substitution 노출 SRP_Query Substitution 노출 coupanglog_id: 798 Impression :=
 * When a replacement query recommendation is shown to user. param query := A query string entered
 * by user param queryCorrection := An adjusted query string to retrieve results. param type :=
 * Specific schema types' code examples :: NO_HIT, ..
 */
public final class SrpQuerySubstitutionImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * Unlike the click event, this one has no channel field. Its channel is written as a constant in
   * getMandatory.
   */
  private String query;
  private String queryCorrection;
  private String type;

  private SrpQuerySubstitutionImpression(Builder builder) {
    query = builder.query;
    queryCorrection = builder.queryCorrection;
    type = builder.type;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "798";
  }

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "search_query_substitution_view");
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
    mandatoryParams.put("type", type);
    // Every impression reports this channel, so the builder does not offer a setter for it.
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
    private String type;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * This builder has no putExtra, so the extra map of an event built here starts out empty.
     */
    public SrpQuerySubstitutionImpression build() {
      return new SrpQuerySubstitutionImpression(this);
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

    // type
    public Builder setType(String val) {
      type = val;
      return this;
    }
  }
}
