/*
 * Describes a click log event on a theme category menu page, where the only per-event value is a
 * category id. The Builder stores that id and also any free-form extra entries. build() passes the
 * Builder to the private constructor, which copies both. getMandatory adds the id to constant
 * domain, category, type, page, event, action and group strings.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CategoryMenuThemeClick implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String categoryId;

  public static Builder newBuilder() {
    return new Builder();
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "90";
  }

  /**
   * Eight keys are rewritten in the same map on each call. Only categoryId varies between events,
   * and it is null if the Builder never set it.
   */
  public Map getMandatory() {
    mandatory.put("domain", "theme_category_menu");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "theme_category_menu");
    mandatory.put("eventName", "click_theme_category");
    mandatory.put("categoryId", categoryId);
    mandatory.put("action", "click");
    mandatory.put("eventGroup", "category");
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Map extra = new HashMap();

    private String categoryId;

    static Map getExtra(final Builder builder) {
      return builder.extra;
    }

    static String getCategoryId(final Builder builder) {
      return builder.categoryId;
    }

    public CategoryMenuThemeClick build() {
      return new CategoryMenuThemeClick(Builder.this);
    }

    /**
     * Puts the entry into the Builder's extra map, where a repeated key keeps only the last value.
     * Entries are copied into an event when build() runs, so additions made afterwards don't reach
     * events already built.
     */
    public Builder addExtra(final String key, final Object value) {
      extra.put(key, value);
      return this;
    }

    public Builder setCategoryId(final String categoryId) {
      this.categoryId = categoryId;
      return this;
    }
  }

  /**
   * The event gets its own copy of the Builder's extra entries, made with putAll.
   */
  private CategoryMenuThemeClick(final Builder builder) {
    categoryId = Builder.getCategoryId(builder);
    extra.putAll(Builder.getExtra(builder));
  }
}
