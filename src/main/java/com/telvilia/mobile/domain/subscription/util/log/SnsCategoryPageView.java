/*
 * Describes the category page-view log as a schema model with a fixed id and version. The builder
 * captures the category id and an extras map, and the private constructor copies both.
 * getMandatory writes the fixed domain, log category, type and page name plus that id into one
 * reused map.
 */
package com.telvilia.mobile.domain.subscription.util.log;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsCategoryPageView implements SchemaModel {
  private final Map<String, Object> mandatoryParams;

  private final Map<String, Object> extraParams;

  private Long categoryId;

  private SnsCategoryPageView(Builder builder) {
    mandatoryParams = new HashMap<>();
    extraParams = new HashMap<>();
    categoryId = builder.categoryId;
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The same keys are put on every call, so repeated calls overwrite the values and return the
    // same map instance rather than a fresh one.
    mandatoryParams.put("domain", "sns");
    mandatoryParams.put("logCategory", "view");
    mandatoryParams.put("logType", "page");
    mandatoryParams.put("pageName", "sns_category");
    mandatoryParams.put("categoryId", categoryId);

    return mandatoryParams;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "463";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Long categoryId;

    private Map<String, Object> extraParams = new HashMap<>();

    public Builder setCategoryId(Long categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public SnsCategoryPageView build() {
      return new SnsCategoryPageView(this);
    }
  }
}
