/*
 * Describes a click log event for a "more" control on a category menu page. It carries no
 * per-event field, so only the Builder's extra entries differ between instances. build() hands the
 * Builder to the private constructor, which copies those entries.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CategoryMenuThemeMoreClick implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  public static Builder newBuilder() {
    return new Builder();
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "88";
  }

  /**
   * Every key written here is a constant, so all instances report identical mandatory content.
   */
  public Map getMandatory() {
    mandatory.put("domain", "category_menu");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "category_menu");
    mandatory.put("eventName", "click_theme_category_more");
    mandatory.put("action", "click");
    mandatory.put("eventGroup", "category");
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Map extra = new HashMap();

    static Map getExtra(final Builder builder) {
      return builder.extra;
    }

    public CategoryMenuThemeMoreClick build() {
      return new CategoryMenuThemeMoreClick(Builder.this);
    }

    /**
     * Builder entries are copied at build() time; a later put under the same key does not alter
     * events already built.
     */
    public Builder addExtra(final String key, final Object value) {
      extra.put(key, value);
      return this;
    }
  }

  private CategoryMenuThemeMoreClick(final Builder builder) {
    extra.putAll(Builder.getExtra(builder));
  }
}
