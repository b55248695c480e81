/*
 * Builds the log event for a click on the FBI list dropdown filter. The builder gathers a page
 * name and free extra fields, and build copies them into a new event. getMandatory then fills the
 * fixed domain, category, type and event name around that page name.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** fbi_list_dropdown_filter_click */
public final class FbiListDropdownFilterClick implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String pageName;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Returns the live map, not a copy, so changes by the caller show up in this event.
    return extra;
  }

  @Override
  public String getId() {
    return "2927";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The same map is refilled on each call, so repeated calls give back the same object with
    // these keys reset to the values below.
    mandatory.put("domain", "sdp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    // A page name never set on the builder is stored as a null entry, which HashMap allows.
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "fbi_list_dropdown_filter_click");

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private FbiListDropdownFilterClick(Builder builder) {
    this.pageName = builder.pageName;
    // Entries are copied, so addExtra calls on the builder after build do not reach this event.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();
    private String pageName;

    public FbiListDropdownFilterClick build() {
      return new FbiListDropdownFilterClick(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }

    public Builder setPageName(String pageName) {
      this.pageName = pageName;
      return this;
    }
  }
}
