/*
 * Describes the impression_delivery_feedback_entry_page event as a SchemaModel with a fixed id and
 * version; getMandatory writes five constant keys and uses impression as both logCategory and
 * logType.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackEntryPageView implements SchemaModel {
  @Override
  public String getId() {
    return "1716";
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
    // Each call puts the same values into the map held in mandatoryParams and returns that map
    // itself, not a fresh copy.
    mandatoryParams.put("domain", "cdm");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "delivery_feedback");
    mandatoryParams.put("eventName", "impression_delivery_feedback_entry_page");
    return mandatoryParams;
  }

  private Map<String, Object> mandatoryParams;

  private Map<String, Object> extraParams;

  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();
  }
}
