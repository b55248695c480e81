/*
 * Builds the log event for the rocket-fresh "see all" click. Every mandatory field is a constant
 * and only extras can vary, so the builder exposes nothing but addExtra.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** click_rocket_fresh_see_all */
public final class FbiRocketFreshSeeAllClick implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Live map; caller changes stay in this event.
    return extra;
  }

  @Override
  public String getId() {
    return "1633";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Fixed values only: the same map holds the same content however many times this is called.
    mandatory.put("domain", "fbi");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "fbi");
    mandatory.put("eventName", "click_rocket_fresh_see_all");

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private FbiRocketFreshSeeAllClick(Builder builder) {
    // Extras are copied, so later builder changes do not reach the built event.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();

    public FbiRocketFreshSeeAllClick build() {
      return new FbiRocketFreshSeeAllClick(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }
  }
}
