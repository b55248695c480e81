/*
 * Describes a scroll impression log event on a category menu page, keyed by one category id. The
 * Builder holds that id, and build() passes the Builder to the private constructor, which copies
 * the id and the Builder's extra entries. getMandatory writes the id with constant domain,
 * category, type, page, event, action and group values into a reused map.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CategoryMenuThemeImpression implements SchemaModel {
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
    return "87";
  }

  /**
   * Logs under the impression category and type with an action of "scroll". The eight keys are
   * rewritten on every call, and categoryId is null when unset.
   */
  public Map getMandatory() {
    mandatory.put("domain", "category_menu");
    mandatory.put("logCategory", "impression");
    mandatory.put("logType", "impression");
    mandatory.put("pageName", "category_menu");
    mandatory.put("eventName", "category_theme_scroll");
    mandatory.put("categoryId", categoryId);
    mandatory.put("action", "scroll");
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

    public CategoryMenuThemeImpression build() {
      return new CategoryMenuThemeImpression(Builder.this);
    }

    public Builder setCategoryId(final String categoryId) {
      this.categoryId = categoryId;
      return this;
    }
  }

  /**
   * Copies the id and the extra entries from the Builder, so the event keeps its own extra map.
   */
  private CategoryMenuThemeImpression(final Builder builder) {
    categoryId = Builder.getCategoryId(builder);
    extra.putAll(Builder.getExtra(builder));
  }
}
