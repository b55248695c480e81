/*
 * Describes the subcategory page-view log as a schema model with a fixed id and version. Its
 * builder collects a title, a category id and an extras map, and the private constructor copies
 * them. getMandatory adds the fixed domain, log category, type and page name to the title and id
 * in one map kept for the object's life.
 */
package com.telvilia.mobile.domain.subscription.util.log;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsSubCategoryPageView implements SchemaModel {
  private final Map<String, Object> mandatoryParams;

  private final Map<String, Object> extraParams;

  private String title;

  private Long categoryId;

  private SnsSubCategoryPageView(Builder builder) {
    mandatoryParams = new HashMap<>();
    extraParams = new HashMap<>();
    title = builder.title;
    categoryId = builder.categoryId;
    // The builder's entries are copied, so later changes to the builder's map do not reach this
    // log.
    extraParams.putAll(builder.params);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The same keys are rewritten on every call, and the held map itself is returned.
    mandatoryParams.put("domain", "sns");
    mandatoryParams.put("logCategory", "view");
    mandatoryParams.put("logType", "page");
    mandatoryParams.put("pageName", "sns_sub_category");
    mandatoryParams.put("title", title);
    mandatoryParams.put("categoryId", categoryId);

    return mandatoryParams;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "464";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private String title;

    private Long categoryId;

    private Map<String, Object> params = new HashMap<>();

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setCategoryId(Long categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public SnsSubCategoryPageView build() {
      return new SnsSubCategoryPageView(this);
    }
  }
}
