/*
 * Describes the page view of add_review_list_page in the review domain as a SchemaModel with a
 * fixed id and version. Its mandatory map holds logCategory view and logType page and, like the
 * delivery_feedback page view, no eventName.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class ReviewAddReviewListPageView implements SchemaModel {
  @Override
  public String getId() {
    return "936";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "review");
    mandatoryParams.put("logCategory", "view");
    mandatoryParams.put("logType", "page");
    mandatoryParams.put("pageName", "add_review_list_page");
    return mandatoryParams;
  }

  private Map<String, Object> mandatoryParams;

  private Map<String, Object> extraParams;

  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();
  }
}
