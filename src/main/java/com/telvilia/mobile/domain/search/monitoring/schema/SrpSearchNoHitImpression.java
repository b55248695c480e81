package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 검색 NO_HIT 로그 검색 NO_HIT 로그 coupanglog_id: 125 Impression := Searching state in the
 * 'Nothing was found' state param query := A query string entered by user param queryCorrection :=
 * An adjusted query string to retrieve results. param type := Specific schema types' code examples
 * :: NO_HIT, ...
 */
public final class SrpSearchNoHitImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * All three values are Strings passed through unchanged. Anything never set is logged as null.
   */
  private String query;
  private String queryCorrection;
  private String type;

  private SrpSearchNoHitImpression(Builder builder) {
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
    return "125";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Every call refills and returns the same shared map instead of creating a new one.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "search_no_hit_view");
    // Query and queryCorrection go under the short keys "q" and "qc".
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
    // Type is free text, and no value is checked against a list.
    mandatoryParams.put("type", type);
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
     * This builder has no putExtra, so the extra map starts out empty.
     */
    public SrpSearchNoHitImpression build() {
      return new SrpSearchNoHitImpression(this);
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
