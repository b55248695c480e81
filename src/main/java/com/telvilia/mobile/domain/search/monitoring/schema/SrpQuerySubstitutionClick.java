package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_SRP_Query Substitution Reject: Click SRP_Query Substitution Reject: Click coupanglog_id: 799
 * Click := When selecting 'Search with the below', an event occurs while in the 'Nothing was found
 * (or 'Search term has been adjusted') state. param query := A query string entered by user param
 * queryCorrection := An adjusted query string to retrieve results. param type := Specific schema
 * types' code examples :: NO_HIT, ...
 */
public final class SrpQuerySubstitutionClick implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * Here channel comes from the builder, while the substitution impression uses a fixed channel.
   */
  private String channel;
  private String query;
  private String queryCorrection;
  private String type;

  private SrpQuerySubstitutionClick(Builder builder) {
    query = builder.query;
    queryCorrection = builder.queryCorrection;
    type = builder.type;
    channel = builder.channel;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "799";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Every call refills the same map. Type and channel are passed through exactly as given and
    // are logged as null if they were never set.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "click_query_substitution_reject");
    // Query and queryCorrection go under the short keys "q" and "qc". Renaming these keys changes
    // what is logged.
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
    mandatoryParams.put("type", type);
    mandatoryParams.put("channel", channel);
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

    private String channel;
    private String query;
    private String queryCorrection;
    private String type;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * Extra keys are free-form, and a repeated key keeps its last value. The builder's map is
     * copied at build time, so later puts do not affect events already built.
     */
    public Builder putExtra(String eventNmae, Object obj) {
      extraParams.put(eventNmae, obj);
      return this;
    }

    public SrpQuerySubstitutionClick build() {
      return new SrpQuerySubstitutionClick(this);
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

    // channel
    public Builder setChannel(String val) {
      channel = val;
      return this;
    }
  }
}
