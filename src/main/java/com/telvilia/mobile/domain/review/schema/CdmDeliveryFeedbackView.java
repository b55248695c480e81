/*
 * Describes a page view of delivery_feedback as a SchemaModel. Its mandatory map carries
 * logCategory view and logType page and, unlike the click events, no eventName key.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackView implements SchemaModel {
  @Override
  public String getId() {
    return "1719";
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
    mandatoryParams.put("domain", "cdm");
    mandatoryParams.put("logCategory", "view");
    mandatoryParams.put("logType", "page");
    mandatoryParams.put("pageName", "delivery_feedback");
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private CdmDeliveryFeedbackView(Builder builder) {
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The Builder offers only build and no addExtra, so every instance starts with an empty extras
  // map. Entries can be added later only through the map that getExtra returns.
  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();

      public CdmDeliveryFeedbackView build() {
        return new CdmDeliveryFeedbackView(this);
      }
  }
}
