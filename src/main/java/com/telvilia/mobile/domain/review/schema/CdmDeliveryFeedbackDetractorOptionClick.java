/*
 * Models the click_delivery_feedback_detractor_option event as a SchemaModel. Besides the five
 * constant mandatory keys, it reports a code and an actionType, both taken from the Builder at
 * build time. Callers set both with setCode and setActionType, add extras if needed, then call
 * build and read the two maps.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackDetractorOptionClick implements SchemaModel {
  @Override
  public String getId() {
    return "1723";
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
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "delivery_feedback");
    mandatoryParams.put("eventName", "click_delivery_feedback_detractor_option");
    // build requires neither setter: an unset code or actionType ends up as a null value under its
    // key, which HashMap allows, despite the NonNull marks.
    mandatoryParams.put("code", code);
    mandatoryParams.put("actionType", actionType);
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private @NonNull String code;

  private @NonNull String actionType;

  // The two strings and the extras are copied in here, so reusing the Builder for another option
  // click after build leaves this instance unchanged.
  private CdmDeliveryFeedbackDetractorOptionClick(Builder builder) {
    code = builder.code;
    actionType = builder.actionType;
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
      private String code;

      private String actionType;

      private Map<String, Object> extraParams = new HashMap<>();

      public Builder addExtra(@NonNull String name, Object value) {
        extraParams.put(name, value);
        return this;
      }

      public Builder setActionType(@NonNull String actionType) {
        this.actionType = actionType;
        return this;
      }

      public Builder setCode(@NonNull String code) {
        this.code = code;
        return this;
      }

      public CdmDeliveryFeedbackDetractorOptionClick build() {
        return new CdmDeliveryFeedbackDetractorOptionClick(this);
      }
  }
}
