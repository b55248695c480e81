/*
 * Models the click_delivery_feedback_complete event as a SchemaModel. Beside the five constant
 * keys, its mandatory map carries six values set through the Builder: orderId, invoiceNumber,
 * shipmentBoxId, score, memberId and detractorItemCodeList. Callers set these with the chained
 * setters, optionally add extras, and call build. The constructor copies the builder's values
 * once, and getMandatory reads them on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class CdmDeliveryFeedbackCompleteClick implements SchemaModel {
  @Override
  public String getId() {
    return "1726";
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
    mandatoryParams.put("eventName", "click_delivery_feedback_complete");
    // build checks none of the setters, so any field left unset, including those marked NonNull,
    // is stored here as a null value, which HashMap accepts. For example, a builder given only
    // setOrderId("A1") yields memberId mapped to null.
    mandatoryParams.put("orderId", orderId);
    mandatoryParams.put("invoiceNumber", invoiceNumber);
    mandatoryParams.put("shipmentBoxId", shipmentBoxId);
    // score is carried as a String, so a caller passes text such as "5" and the map holds that
    // text as given.
    mandatoryParams.put("score", score);
    mandatoryParams.put("memberId", memberId);
    mandatoryParams.put("detractorItemCodeList", detractorItemCodeList);
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private @NonNull String orderId;

  private @NonNull String invoiceNumber;

  private @NonNull String shipmentBoxId;

  private @NonNull String score;

  private @NonNull String memberId;

  private @Nullable String detractorItemCodeList;

  // The values are copied field by field, so changing the Builder afterwards leaves this object as
  // it was.
  private CdmDeliveryFeedbackCompleteClick(Builder builder) {
    orderId = builder.orderId;
    invoiceNumber = builder.invoiceNumber;
    shipmentBoxId = builder.shipmentBoxId;
    score = builder.score;
    memberId = builder.memberId;
    detractorItemCodeList = builder.detractorItemCodeList;
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
      private String orderId;

      private String invoiceNumber;

      private String shipmentBoxId;

      private String score;

      private String memberId;

      private String detractorItemCodeList;

      private Map<String, Object> extraParams = new HashMap<>();

      /**
       * Extras go into the builder's own map and show up only through getExtra, never in the
       * mandatory map.
       */
      public Builder addExtra(@NonNull String name, @Nullable Object value) {
        extraParams.put(name, value);
        return this;
      }

      public Builder setDetractorItemCodeList(@Nullable String detractorItemCodeList) {
        this.detractorItemCodeList = detractorItemCodeList;
        return this;
      }

      public Builder setInvoiceNumber(@NonNull String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
      }

      public Builder setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
        return this;
      }

      public Builder setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
        return this;
      }

      public Builder setScore(@NonNull String score) {
        this.score = score;
        return this;
      }

      public Builder setShipmentBoxId(@NonNull String shipmentBoxId) {
        this.shipmentBoxId = shipmentBoxId;
        return this;
      }

      public CdmDeliveryFeedbackCompleteClick build() {
        return new CdmDeliveryFeedbackCompleteClick(this);
      }
  }
}
