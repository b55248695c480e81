/*
 * Builds the payload for a page view of the billing sheet. The Builder collects product
 * identifiers, option and payment strings, the visit key and the tab flag. build copies them into
 * a new instance once, and getMandatory writes them beside fixed view/page labels into a single
 * map kept on the instance. getExtra returns the separately held extra map, filled from the
 * builder's extras at construction.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 청구, 결제 정보 바텀시트
 */
public final class SdpBillingPageView implements SchemaModel {
  /**
   * Shared by all getMandatory calls on this instance; the method mutates and returns this same
   * object instead of a fresh copy.
   */
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String eventName;

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  private String optionCombination;

  private String paymentDetail;

  // 방문단위 고유값
  private String sdpVisitKey;

  // true : 요금제 탭 / false : 단말기 탭
  private Boolean isTelco;

  private SdpBillingPageView(Builder builder) {
    eventName = builder.eventName;
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    optionCombination = builder.optionCombination;
    paymentDetail = builder.paymentDetail;
    sdpVisitKey = builder.sdpVisitKey;
    isTelco = builder.isTelco;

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

    mandatory.put("pageName", "sdp_billing_page");

    mandatory.put("eventName", eventName);

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    // optionCombination and paymentDetail are plain strings copied as given; no format is checked
    // here, so the logger receives whatever the caller passed, or null if the setter was never
    // called.
    mandatory.put("optionCombination", optionCombination);

    mandatory.put("paymentDetail", paymentDetail);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    // Boxed Boolean: an unset flag is written as a null entry, not as false.
    mandatory.put("isTelco", isTelco);

    // Returns the shared map; calling getMandatory twice gives the same keys and values, because
    // each put replaces its earlier entry.
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3757";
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

    private String optionCombination;

    private String paymentDetail;

    private String sdpVisitKey;

    private Boolean isTelco;

    private Map extras = new HashMap();

    /**
     * Each call produces a separate record holding a snapshot of the builder's fields at that
     * moment.
     */
    public SdpBillingPageView build() {
      return new SdpBillingPageView(this);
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

    public Builder setOptionCombination(String optionCombination) {
      this.optionCombination = optionCombination;

      return this;
    }

    public Builder setPaymentDetail(String paymentDetail) {
      this.paymentDetail = paymentDetail;

      return this;
    }

    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;

      return this;
    }

    public Builder setIsTelco(Boolean isTelco) {
      this.isTelco = isTelco;

      return this;
    }
  }
}
