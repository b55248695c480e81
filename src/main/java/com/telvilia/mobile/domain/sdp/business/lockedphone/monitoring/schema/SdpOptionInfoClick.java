/*
 * Builds the payload for a click on the option info element of the main sdp page. A Builder
 * collects three product ids and a scheme string, and build copies them into a new instance.
 * getMandatory writes these next to fixed event/click labels into one map stored on the instance.
 * getExtra hands back the extras copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 옵션 정보 클릭
 */
public final class SdpOptionInfoClick implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  private String scheme;

  private SdpOptionInfoClick(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    scheme = builder.scheme;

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

    mandatory.put("pageName", "sdp");

    mandatory.put("eventName", "click_option_info");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    // The scheme string is passed through unchanged; it is null if setScheme was never called,
    // since HashMap accepts null values.
    mandatory.put("scheme", scheme);

    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    // getId and getVersion return constants, so every instance of this class reports the same pair
    // whatever its field values are.
    return "3760";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String scheme;

    private Map extras = new HashMap();

    public SdpOptionInfoClick build() {
      return new SdpOptionInfoClick(this);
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

    public Builder setScheme(String scheme) {
      this.scheme = scheme;

      return this;
    }
  }
}
