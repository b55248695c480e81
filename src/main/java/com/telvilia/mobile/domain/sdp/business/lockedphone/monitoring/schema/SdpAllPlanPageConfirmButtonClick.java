/*
 * Holds the identifiers for one confirm-button click on the all-plan sheet and turns them into a
 * flat key-value map for a logger that reads it through the SchemaModel methods. Callers fill a
 * Builder, call build, then read getMandatory and getExtra. The built object copies the builder
 * values once; getMandatory then writes fixed labels plus those values into a single map held on
 * the instance.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 요금제 전체 보기 바텀시트
 */
public final class SdpAllPlanPageConfirmButtonClick implements SchemaModel {
  /**
   * Reused across calls: getMandatory writes into this same map and returns it, so every caller
   * sees one instance and any change a caller makes to it stays there.
   */
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  // 방문단위 고유값
  private String sdpVisitKey;

  private SdpAllPlanPageConfirmButtonClick(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    sdpVisitKey = builder.sdpVisitKey;

    // putAll copies the entries, so later changes to the builder's map do not reach this object.
    extra.putAll(builder.extras);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public Map getMandatory() {
    mandatory.put("domain", "sdp");

    mandatory.put("logCategory", "event");

    mandatory.put("logType", "click");

    mandatory.put("pageName", "sdp_all_plan_page");

    mandatory.put("eventName", "click_all_plan_page_confirm_button");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3765";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String sdpVisitKey;

    private Map extras = new HashMap();

    public SdpAllPlanPageConfirmButtonClick build() {
      return new SdpAllPlanPageConfirmButtonClick(this);
    }

    public Builder setProductId(Long productId) {
      this.productId = productId;

      return this;
    }

    public Builder setItemId(Long itemId) {
      this.itemId = itemId;

      return this;
    }

    public Builder setVendorItemId(Long vendorItemId) {
      this.vendorItemId = vendorItemId;

      return this;
    }

    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;

      return this;
    }
  }
}
