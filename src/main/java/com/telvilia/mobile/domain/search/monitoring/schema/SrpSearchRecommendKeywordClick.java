package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 추천키워드 클릭 추천키워드 클릭 coupanglog_id: 126
 * Click := When clicking on a query corrected keyword in the search box.
 * param query := A query string entered by user
 * param queryCorrection := An adjusted query string to retrieve results.
 * param type := Specific schema types' code examples :: NO_HIT, ...
 */
public final class SrpSearchRecommendKeywordClick implements SchemaModel {

  /**
   * Extras are copied in when the event is built and are returned by getExtra as a live, mutable
   * map.
   */
  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;
  private String queryCorrection;
  private String type;

  private SrpSearchRecommendKeywordClick(Builder builder) {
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
    return "126";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The same map is refilled and returned on every call. Type is passed through as given and is
    // logged as null if never set.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "click_search_rcmd_keyword");
    // Query and queryCorrection go under the short keys "q" and "qc".
    mandatoryParams.put("q", query);
    mandatoryParams.put("qc", queryCorrection);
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
     * Extra keys are free-form, and a repeated key keeps its last value. Later puts do not reach
     * events that were already built.
     */
    public Builder putExtra(String eventNmae, Object obj) {
      extraParams.put(eventNmae, obj);
      return this;
    }

    public SrpSearchRecommendKeywordClick build() {
      return new SrpSearchRecommendKeywordClick(this);
    }

    //q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    //qc
    public Builder setQueryCorrection(String val) {
      queryCorrection = val;
      return this;
    }

    //type
    public Builder setType(String val) {
      type = val;
      return this;
    }
  }
}
