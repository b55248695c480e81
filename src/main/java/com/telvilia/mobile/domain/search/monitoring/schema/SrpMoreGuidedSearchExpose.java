/*
 * Describes one impression log event for the more-guided-search panel on the search results page.
 * Callers chain the Builder setters, then call build() to copy the values into a new instance. The
 * logging side reads getId, getVersion, getMandatory and getExtra from that instance. The
 * mandatory map pairs five fixed labels with the six builder values, so the only order the code
 * needs is setters before build().
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_SRP_더보기가이드검색_Expose SRP_더보기가이드검색_Expose coupanglog_id: 1551
 * Expose := When a more guided search interface is exposed.
 */
public final class SrpMoreGuidedSearchExpose implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  /**
   * Filled by getMandatory rather than in the constructor, and the same map object is reused
   * across every call, so a caller that edits the returned map edits this field.
   */
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private Long guideCount;
  private Long guideDisplayed;
  private String fromLocation;
  private String guidedSearchRequestId;
  private String query;
  private String searchId;

  /**
   * Copies each builder field once, so setter calls made on the builder after build() do not reach
   * this instance; putAll gives the instance its own extra map.
   */
  private SrpMoreGuidedSearchExpose(Builder builder) {
    searchId = builder.searchId;
    guidedSearchRequestId = builder.guidedSearchRequestId;
    query = builder.query;
    guideCount = builder.guideCount;
    fromLocation = builder.fromLocation;
    guideDisplayed = builder.guideDisplayed;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "1551";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Each call writes all eleven keys again into the one shared map and returns it, so repeated
    // calls give equal contents. Unset builder values are stored as null entries, which HashMap
    // accepts, and the query goes under the short key q.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "srp_more_guided_search_expose");
    mandatoryParams.put("searchId", searchId);
    mandatoryParams.put("guidedSearchRequestId", guidedSearchRequestId);
    mandatoryParams.put("q", query);
    mandatoryParams.put("guideCount", guideCount);
    mandatoryParams.put("fromLocation", fromLocation);
    mandatoryParams.put("guideDisplayed", guideDisplayed);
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
   * The builder is mutable and separate from the built object, so build() can be called more than
   * once, each time producing a new event from the values set so far.
   */
  public static final class Builder {

    private Long guideCount;
    private Long guideDisplayed;
    private String fromLocation;
    private String guidedSearchRequestId;
    private String query;
    private String searchId;
    private Map<String, Object> extraParams = new HashMap<>();

    public SrpMoreGuidedSearchExpose build() {
      return new SrpMoreGuidedSearchExpose(this);
    }

    // searchId
    public Builder setSearchId(String val) {
      searchId = val;
      return this;
    }

    // guidedSearchRequestId
    public Builder setGuidedSearchRequestId(String val) {
      guidedSearchRequestId = val;
      return this;
    }

    // q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    // guideCount
    public Builder setGuideCount(Long val) {
      guideCount = val;
      return this;
    }

    // fromLocation
    public Builder setFromLocation(String val) {
      fromLocation = val;
      return this;
    }

    // guideDisplayed
    public Builder setGuideDisplayed(Long val) {
      guideDisplayed = val;
      return this;
    }
  }
}
