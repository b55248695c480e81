/*
 * Describes the click_delivery_feedback_go event as a SchemaModel with fixed id and version
 * strings and five constant mandatory keys.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackGoClick implements SchemaModel {
  @Override
  public String getId() {
    return "1717";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Each call re-puts identical constants into the map held in mandatoryParams and returns that
    // same map object.
    mandatoryParams.put("domain", "cdm");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "delivery_feedback");
    mandatoryParams.put("eventName", "click_delivery_feedback_go");
    return mandatoryParams;
  }

  private Map<String, Object> mandatoryParams;

  private Map<String, Object> extraParams;

  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();
  }
}
