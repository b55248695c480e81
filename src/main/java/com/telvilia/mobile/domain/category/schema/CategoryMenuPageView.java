/*
 * Describes a page view log event for a fixed category menu page, carrying two boolean flags and
 * two font scale strings besides the eventName. A Builder gathers the flags and scales, and
 * build() passes it to the private constructor, which copies every field and the extra entries.
 * getMandatory merges those values with constant domain, category, type and page strings in one
 * reused map. getId and getVersion return fixed identifiers, with version "4" here.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CategoryMenuPageView implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String eventName;
  /**
   * Boxed Booleans, so a flag the Builder never set reaches the mandatory map as null rather than
   * false.
   */
  private Boolean isRlux;
  private Boolean isFarfetch;
  private String systemFontScale;
  private String appliedFontScale;

  public static Builder newBuilder() {
    return new Builder();
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "58";
  }

  /**
   * Rewrites nine keys in the shared map on each call. For example, a Builder with only
   * setIsRlux(true) yields isRlux=true, while isFarfetch and both scales are null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "category_menu");
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    mandatory.put("pageName", "category_menu");
    mandatory.put("eventName", eventName);
    mandatory.put("isRlux", isRlux);
    mandatory.put("isFarfetch", isFarfetch);
    mandatory.put("systemFontScale", systemFontScale);
    mandatory.put("appliedFontScale", appliedFontScale);
    return mandatory;
  }

  public String getVersion() {
    return "4";
  }

  public static final class Builder {
    private Map extra = new HashMap();

    private String eventName;
    private Boolean isRlux;
    private Boolean isFarfetch;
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

    static Boolean getIsFarfetch(final Builder builder) {
      return builder.isFarfetch;
    }

    static Boolean getIsRlux(final Builder builder) {
      return builder.isRlux;
    }

    static String getSystemFontScale(final Builder builder) {
      return builder.systemFontScale;
    }

    public CategoryMenuPageView build() {
      return new CategoryMenuPageView(Builder.this);
    }

    public Builder setAppliedFontScale(final String appliedFontScale) {
      this.appliedFontScale = appliedFontScale;
      return this;
    }

    /**
     * Accepts null, which clears any earlier value because the field is overwritten as is.
     */
    public Builder setIsFarfetch(final Boolean isFarfetch) {
      this.isFarfetch = isFarfetch;
      return this;
    }

    public Builder setIsRlux(final Boolean isRlux) {
      this.isRlux = isRlux;
      return this;
    }

    public Builder setSystemFontScale(final String systemFontScale) {
      this.systemFontScale = systemFontScale;
      return this;
    }
  }

  /**
   * Copies the five Builder fields one by one, then copies the extra entries into this event's own
   * map.
   */
  private CategoryMenuPageView(final Builder builder) {
    eventName = Builder.getEventName(builder);
    isRlux = Builder.getIsRlux(builder);
    isFarfetch = Builder.getIsFarfetch(builder);
    systemFontScale = Builder.getSystemFontScale(builder);
    appliedFontScale = Builder.getAppliedFontScale(builder);
    extra.putAll(Builder.getExtra(builder));
  }
}
