/*
 * Builds the log event for choosing an option in the FBI list dropdown filter. The builder gathers
 * the page name, filter value, filter option and extra fields, and build copies them into a new
 * event. getMandatory puts these next to the fixed domain, category, type and event name. The
 * builder can be reused, and each build takes a snapshot of its current values.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** fbi_list_dropdown_filter_select */
public final class FbiListDropdownFilterSelect implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String pageName;
  private String filterValue;
  private String filterOption;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Live map, not a copy; caller changes are visible in this event.
    return extra;
  }

  @Override
  public String getId() {
    return "2928";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Refills the same map on each call, so these keys are always reset to the fields' current
    // values.
    mandatory.put("domain", "sdp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "fbi_list_dropdown_filter_select");
    // Either filter field left unset on the builder goes in as a null entry rather than being left
    // out.
    mandatory.put("filterValue", filterValue);
    mandatory.put("filterOption", filterOption);

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private FbiListDropdownFilterSelect(Builder builder) {
    this.pageName = builder.pageName;
    this.filterValue = builder.filterValue;
    this.filterOption = builder.filterOption;
    // A shallow copy: later addExtra calls on the builder do not change this event, but objects
    // shared as values are the same objects.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();
    private String pageName;
    private String filterValue;
    private String filterOption;

    public FbiListDropdownFilterSelect build() {
      return new FbiListDropdownFilterSelect(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }

    public Builder setFilterOption(String filterOption) {
      this.filterOption = filterOption;
      return this;
    }

    public Builder setFilterValue(String filterValue) {
      this.filterValue = filterValue;
      return this;
    }

    public Builder setPageName(String pageName) {
      this.pageName = pageName;
      return this;
    }
  }
}
