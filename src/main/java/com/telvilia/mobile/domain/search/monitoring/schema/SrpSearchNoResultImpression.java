package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_SRP_Filter결과창 검색 결과가 없는 화면 Impression 검색 결과가 없는 화면 Impression coupanglog_id: 127
 * Impression := Filter NO RESULT state param query := A query string entered by user param
 * filterCount := Number of filter params param filterKey := Filter Key type param type :=
 * searchNoResult: condition returned, immediately after changing filter conditions
 * searchResultNoFilter: condition returned, applying filter conditions to initial search query
 * initialNoResult: when it returns without the filter conditions when searching initially Example
 * :: type1, type2..
 */
public final class SrpSearchNoResultImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * A boxed Long, so a missing filter count is logged as null rather than as 0.
   */
  private Long filterCount;
  private String filterKey;
  private String query;
  private String searchId;
  /**
   * Type is a plain String. None of the documented values are checked, so any text reaches the
   * log.
   */
  private String type;

  private SrpSearchNoResultImpression(Builder builder) {
    query = builder.query;
    filterCount = builder.filterCount;
    filterKey = builder.filterKey;
    type = builder.type;
    searchId = builder.searchId;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "127";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Every call refills and returns the same shared map, and unset values appear as null entries.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "search_no_result");
    // The query goes under "q". The other keys keep the field names.
    mandatoryParams.put("q", query);
    mandatoryParams.put("filterCount", filterCount);
    mandatoryParams.put("filterKey", filterKey);
    mandatoryParams.put("type", type);
    mandatoryParams.put("searchId", searchId);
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

    private Long filterCount;
    private String filterKey;
    private String query;
    private String searchId;
    private String type;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * This builder has no putExtra, so the extra map starts out empty. The builder can be reused
     * for further events.
     */
    public SrpSearchNoResultImpression build() {
      return new SrpSearchNoResultImpression(this);
    }

    // q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }

    // filterCount
    public Builder setFilterCount(Long val) {
      filterCount = val;
      return this;
    }

    // filterKey
    public Builder setFilterKey(String val) {
      filterKey = val;
      return this;
    }

    // type
    public Builder setType(String val) {
      type = val;
      return this;
    }

    // searchId
    public Builder setSearchId(String val) {
      searchId = val;
      return this;
    }
  }
}
