/*
 * Builds the log event for a click on an FBI pop-up message. The builder takes a page name and
 * extra fields, and getMandatory puts the page name next to fixed values. Unlike the list events,
 * this one reports domain "cart".
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** fbi_pop_message_click */
public final class FbiPopMessageClick implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String pageName;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Returns the map directly; changes by the caller stay in this event.
    return extra;
  }

  @Override
  public String getId() {
    return "2828";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // This event reports domain "cart", while the list filter events report "sdp".
    mandatory.put("domain", "cart");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "fbi_pop_message_click");

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private FbiPopMessageClick(Builder builder) {
    this.pageName = builder.pageName;
    // Copies the extras at build time, so the builder can keep changing without affecting this
    // event.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();
    private String pageName;

    public FbiPopMessageClick build() {
      return new FbiPopMessageClick(this);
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
