/*
 * Describes a page view log event for a fixed theme category menu page. build() hands the Builder
 * to the private constructor, which copies its eventName, its two font scale strings and its extra
 * entries into the event. getMandatory puts those values next to constant domain, log category,
 * log type and page name strings in one reused map. getId and getVersion return constant
 * identifiers, with version "2" here.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CategoryMenuAllThemeView implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String eventName;
  private String systemFontScale;
  private String appliedFontScale;

  public static Builder newBuilder() {
    return new Builder();
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "89";
  }

  /**
   * Writes seven keys into the same map on every call. The last three come from the fields copied
   * at construction and are stored as null when the Builder left them unset.
   */
  public Map getMandatory() {
    mandatory.put("domain", "theme_category_menu");
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    mandatory.put("pageName", "theme_category_menu");
    mandatory.put("eventName", eventName);
    mandatory.put("systemFontScale", systemFontScale);
    mandatory.put("appliedFontScale", appliedFontScale);
    return mandatory;
  }

  public String getVersion() {
    return "2";
  }

  public static final class Builder {
    private Map extra = new HashMap();

    private String eventName;
    private String systemFontScale;
    private String appliedFontScale;

    static Map getExtra(final Builder builder) {
      return builder.extra;
    }

    static String getAppliedFontScale(final Builder builder) {
      return builder.appliedFontScale;
    }

    static String getEventName(final Builder builder) {
      return builder.eventName;
    }

    static String getSystemFontScale(final Builder builder) {
      return builder.systemFontScale;
    }

    public CategoryMenuAllThemeView build() {
      return new CategoryMenuAllThemeView(Builder.this);
    }

    public Builder setAppliedFontScale(final String appliedFontScale) {
      this.appliedFontScale = appliedFontScale;
      return this;
    }

    public Builder setSystemFontScale(final String systemFontScale) {
      this.systemFontScale = systemFontScale;
      return this;
    }
  }

  /**
   * Takes a snapshot of the Builder: later setter calls on that Builder change only events built
   * after them. The extra entries are copied into this event's map rather than shared.
   */
  private CategoryMenuAllThemeView(final Builder builder) {
    eventName = Builder.getEventName(builder);
    systemFontScale = Builder.getSystemFontScale(builder);
    appliedFontScale = Builder.getAppliedFontScale(builder);
    extra.putAll(Builder.getExtra(builder));
  }
}
