/*
 * Builds the log event for a click on an FBI list shortcut filter. The builder gathers the page
 * name, filter value, the filtered string and extra fields, and build copies them into a new
 * event. getMandatory adds them to the fixed domain, category, type and event name. A builder can
 * make several events, each holding the values current at its build call.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** fbi_list_shortcut_filter_click */
public final class FbiListShortcutFilterClick implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String pageName;
  private String filterValue;
  private String filtered;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Returns the map itself, so edits by the caller change what this event reports.
    return extra;
  }

  @Override
  public String getId() {
    return "2929";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The same map is rewritten on each call instead of a new one being made.
    mandatory.put("domain", "sdp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "fbi_list_shortcut_filter_click");
    mandatory.put("filterValue", filterValue);
    // filtered is passed through as whatever string the caller set, or null if it was never set.
    mandatory.put("filtered", filtered);

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private FbiListShortcutFilterClick(Builder builder) {
    this.pageName = builder.pageName;
    this.filterValue = builder.filterValue;
    this.filtered = builder.filtered;
    // Copies the builder's extras at build time, so later builder changes are not seen here.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();
    private String pageName;
    private String filterValue;
    private String filtered;

    public FbiListShortcutFilterClick build() {
      return new FbiListShortcutFilterClick(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }

    public Builder setFilterValue(String filterValue) {
      this.filterValue = filterValue;
      return this;
    }

    public Builder setFiltered(String filtered) {
      this.filtered = filtered;
      return this;
    }

    public Builder setPageName(String pageName) {
      this.pageName = pageName;
      return this;
    }
  }
}
