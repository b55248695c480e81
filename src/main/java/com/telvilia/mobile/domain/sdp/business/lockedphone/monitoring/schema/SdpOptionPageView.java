/*
 * Builds the payload for a page view of the option sheet, the smallest record here. A Builder
 * takes three product ids, and build copies them into a new instance. getMandatory writes them
 * after fixed view/page labels into one map held on the instance. getExtra returns the extras
 * copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 옵션 바텀시트
 */
public final class SdpOptionPageView implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  private SdpOptionPageView(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;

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

    mandatory.put("pageName", "sdp_option_page");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    // The returned map has seven keys: four fixed labels and three ids. Unlike the all-plan and
    // billing view records, it has no eventName or visit-key entry.
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3756";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private Map extras = new HashMap();

    public SdpOptionPageView build() {
      return new SdpOptionPageView(this);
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
  }
}
