/*
 * Builds the payload for a confirm-button click on the option sheet. A Builder collects the
 * product ids, a label string, the tab flag and the visit key. build copies them into a new
 * instance, and getMandatory combines them with fixed event/click labels in a single map kept as a
 * field. getExtra returns the extras copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 옵션 선택 바텀시트
 */
public final class SdpOptionPageConfirmButtonClick implements SchemaModel {
  /**
   * Kept on the instance and refilled by each getMandatory call, so all callers share the one
   * returned map.
   */
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  // 확인 버튼이 눌린 시점의 CTA 버튼 값
  private String labelText;

  // true : 요금제 탭 / false : 단말기 탭
  private Boolean isTelco;

  // 방문단위 고유값
  private String sdpVisitKey;

  private SdpOptionPageConfirmButtonClick(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    labelText = builder.labelText;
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

    mandatory.put("pageName", "sdp_option_page");

    mandatory.put("eventName", "click_option_page_confirm_button");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    // labelText goes into the map unchanged, so the logged value is exactly the string the caller
    // passed, including empty text or null.
    mandatory.put("labelText", labelText);

    // A boxed Boolean, so an unset tab flag reaches the map as a null entry rather than false.
    mandatory.put("isTelco", isTelco);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    // Returns the same map every time; each put replaces its key, so repeated calls produce
    // identical content.
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3763";
  }

  @Override
  public String getVersion() {
    return "3";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String labelText;

    private Boolean isTelco;

    private String sdpVisitKey;

    private Map extras = new HashMap();

    /**
     * Each build creates a separate record from a snapshot of the builder's current fields.
     */
    public SdpOptionPageConfirmButtonClick build() {
      return new SdpOptionPageConfirmButtonClick(this);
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

    public Builder setLabelText(String labelText) {
      this.labelText = labelText;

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
