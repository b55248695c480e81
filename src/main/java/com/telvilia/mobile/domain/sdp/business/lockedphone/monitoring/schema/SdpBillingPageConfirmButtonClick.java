/*
 * Builds the payload for a confirm-button click on the billing sheet. A Builder gathers the
 * product identifiers, the tab flag and the visit key; build copies them into a new instance; and
 * getMandatory adds fixed event/click labels and returns the combined map. The mandatory map is a
 * field, so it is shared by every caller of getMandatory on one instance.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 청구, 결제 정보 바텀시트
 */
public final class SdpBillingPageConfirmButtonClick implements SchemaModel {
  /**
   * Filled lazily: it stays empty until getMandatory runs, and after that holds the keys written
   * by the most recent call.
   */
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  // true : 요금제 탭 / false : 단말기 탭
  private Boolean isTelco;

  // 방문단위 고유값
  private String sdpVisitKey;

  private SdpBillingPageConfirmButtonClick(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    isTelco = builder.isTelco;
    sdpVisitKey = builder.sdpVisitKey;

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

    mandatory.put("pageName", "sdp_billing_page");

    mandatory.put("eventName", "click_billing_page_confirm_button");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    // isTelco is a boxed Boolean, so three states can reach the map: true, false, or null when
    // setIsTelco was never called.
    mandatory.put("isTelco", isTelco);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3764";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private Boolean isTelco;

    private String sdpVisitKey;

    private Map extras = new HashMap();

    /**
     * Each build creates a new record from the builder's current values; the builder can be
     * changed further and reused for another record.
     */
    public SdpBillingPageConfirmButtonClick build() {
      return new SdpBillingPageConfirmButtonClick(this);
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

    public Builder setIsTelco(Boolean isTelco) {
      this.isTelco = isTelco;

      return this;
    }

    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;

      return this;
    }
  }
}
