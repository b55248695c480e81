/*
 * Describes the search home screen impression together with its display state, such as version,
 * selected filter, theme and font scales. Callers set values on the Builder, and build() copies
 * all seven fields and any extras into a new event. getMandatory lays these values out beside
 * fixed labels under the search_home event name, and getVersion reports 4.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Search home impression coupanglog_id: 2202
 * param searchHomeVersion := search home version param selectedFilter := selected filter
 * param ifHintExists := if hint exists param targetKeyword := target keyword param selectedTheme :=
 * selected theme param appliedFontScale := applied font scale param systemFontScale := system font
 * scale
 */
public final class SrpSearchHomeImpression implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * A Boolean wrapper rather than a primitive, so null is a third state beside true and false and
   * is logged as null.
   */
  private Boolean ifHintExists;
  /**
   * Font scales are kept as strings, so the logged value is exactly the text the caller passed in;
   * for example, "1.3" is logged as "1.3" with no numeric formatting applied.
   */
  private String appliedFontScale;
  private String searchHomeVersion;
  private String selectedFilter;
  private String selectedTheme;
  private String systemFontScale;
  private String targetKeyword;

  /**
   * Copies every builder field once; setter calls on the builder after build() do not change this
   * event.
   */
  private SrpSearchHomeImpression(Builder builder) {
    searchHomeVersion = builder.searchHomeVersion;
    selectedFilter = builder.selectedFilter;
    ifHintExists = builder.ifHintExists;
    targetKeyword = builder.targetKeyword;
    selectedTheme = builder.selectedTheme;
    appliedFontScale = builder.appliedFontScale;
    systemFontScale = builder.systemFontScale;

    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "2202";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Writes twelve keys on every call into the same map. The seven builder-derived values are
    // stored as they stand, nulls included, next to five fixed labels.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "search_home");
    mandatoryParams.put("searchHomeVersion", searchHomeVersion);
    mandatoryParams.put("selectedFilter", selectedFilter);
    mandatoryParams.put("ifHintExists", ifHintExists);
    mandatoryParams.put("targetKeyword", targetKeyword);
    mandatoryParams.put("selectedTheme", selectedTheme);
    mandatoryParams.put("appliedFontScale", appliedFontScale);
    mandatoryParams.put("systemFontScale", systemFontScale);
    return mandatoryParams;
  }

  @Override
  public String getVersion() {
    return "4";
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder fields mirror the event fields and start null; each setter overwrites the previous
   * value and returns this for chaining.
   */
  public static final class Builder {

    private Boolean ifHintExists;
    private String appliedFontScale;
    private String searchHomeVersion;
    private String selectedFilter;
    private String selectedTheme;
    private String systemFontScale;
    private String targetKeyword;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * Each call creates a separate event from the current builder values, and the extras map is
     * copied into the event rather than shared with it.
     */
    public SrpSearchHomeImpression build() {
      return new SrpSearchHomeImpression(this);
    }

    // searchHomeVersion
    public Builder setSearchHomeVersion(String val) {
      searchHomeVersion = val;
      return this;
    }

    // selectedFilter
    public Builder setSelectedFilter(String val) {
      selectedFilter = val;
      return this;
    }

    // appliedFontScale
    public Builder setAppliedFontScale(String val) {
      appliedFontScale = val;
      return this;
    }

    // selectedTheme
    public Builder setSelectedTheme(String val) {
      selectedTheme = val;
      return this;
    }

    // systemFontScale
    public Builder setSystemFontScale(String val) {
      systemFontScale = val;
      return this;
    }
  }
}
