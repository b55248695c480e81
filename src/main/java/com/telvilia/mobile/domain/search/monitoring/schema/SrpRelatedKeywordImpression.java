/*
 * Records that related keywords were shown for a search. The Builder gathers the search id, the
 * related keywords as a single string and the query, and build() copies them. getMandatory adds
 * fixed impression labels and returns one map for the log record, while getVersion reports 1.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 함께 본 keyword 노출 coupanglog_id: 9675
 * Impression := Related keywords are exposed.
 * param query := A query string entered by user
 */
public final class SrpRelatedKeywordImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;
  /**
   * Held as one String, so a caller with several keywords must join them into a single value
   * before calling setRelatedKeywords.
   */
  private String relatedKeywords;
  private String searchId;

  private SrpRelatedKeywordImpression(Builder builder) {
    searchId = builder.searchId;
    relatedKeywords = builder.relatedKeywords;
    query = builder.query;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "9675";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Eight keys are written into the shared map on each call; the query goes under q, while
    // searchId and relatedKeywords keep their field names as keys.
    mandatoryParams.put("domain", "SRP");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "srp_related_keyword_impression");
    mandatoryParams.put("searchId", searchId);
    mandatoryParams.put("relatedKeywords", relatedKeywords);
    mandatoryParams.put("q", query);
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
   * Fields start null and build() does not check them, so a missing value simply appears as a null
   * entry in the mandatory map.
   */
  public static final class Builder {

    private String relatedKeywords;
    private String query;
    private String searchId;
    private Map<String, Object> extraParams = new HashMap<>();

    public SrpRelatedKeywordImpression build() {
      return new SrpRelatedKeywordImpression(this);
    }

    // relatedKeywords
    public Builder setRelatedKeywords(String val) {
      relatedKeywords = val;
      return this;
    }

    // query
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    // searchId
    public Builder setSearchId(String val) {
      searchId = val;
      return this;
    }
  }
}
