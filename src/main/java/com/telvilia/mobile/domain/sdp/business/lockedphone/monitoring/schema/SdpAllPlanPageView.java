/*
 * Describes a page-view record for the all-plan sheet, with view/page category labels where the
 * click record uses event/click. Values move from the Builder into this object once, at build
 * time. getMandatory then writes the fixed labels and those values into one map kept on the
 * instance. getExtra returns the separate extra map, filled from the builder's extras when the
 * object was built.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 요금제 전체 보기 바텀시트
 */
public final class SdpAllPlanPageView implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String eventName;

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  // 방문단위 고유값
  private String sdpVisitKey;

  private SdpAllPlanPageView(Builder builder) {
    eventName = builder.eventName;
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    sdpVisitKey = builder.sdpVisitKey;

    extra.putAll(builder.extras);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public Map getMandatory() {
    mandatory.put("domain", "sdp");

    mandatory.put("logCategory", "view");

    mandatory.put("logType", "page");

    mandatory.put("pageName", "sdp_all_plan_page");

    // Unlike the fixed labels above, this entry takes whatever the instance holds; HashMap keeps
    // null values as entries, so the key is present even when the field is unset.
    mandatory.put("eventName", eventName);

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    // The same map comes back on every call; each put overwrites its key rather than adding, so
    // repeated calls yield the same content.
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3758";
  }

  @Override
  public String getVersion() {
    return "3";
  }

  public static final class Builder {
    private String eventName;

    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String sdpVisitKey;

    private Map extras = new HashMap();

    public SdpAllPlanPageView build() {
      return new SdpAllPlanPageView(this);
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
