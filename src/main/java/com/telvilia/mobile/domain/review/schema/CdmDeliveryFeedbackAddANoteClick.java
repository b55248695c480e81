/*
 * Represents one click log event as a SchemaModel: getId and getVersion return fixed strings,
 * getMandatory supplies five constant keys, and getExtra returns the extras. Callers chain
 * Builder.addExtra, call build, then hand the result to code that reads both maps.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackAddANoteClick implements SchemaModel {
  @Override
  public String getId() {
    return "1722";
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
    // Every call makes the same five puts into one reused map, so repeated calls overwrite the
    // entries instead of adding more, and they return the same instance.
    mandatoryParams.put("domain", "cdm");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "delivery_feedback");
    mandatoryParams.put("eventName", "click_delivery_feedback_add_note");
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private CdmDeliveryFeedbackAddANoteClick(Builder builder) {
    // The entries are copied, so addExtra calls made on the Builder after build never reach this
    // object.
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();

      public Builder addExtra(String name, Object value) {
        extraParams.put(name, value);
        return this;
      }

      public CdmDeliveryFeedbackAddANoteClick build() {
        return new CdmDeliveryFeedbackAddANoteClick(this);
      }
  }
}
