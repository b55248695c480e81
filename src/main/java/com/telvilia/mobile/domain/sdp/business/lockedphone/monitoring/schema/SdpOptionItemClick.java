/*
 * Builds the payload for a click on one option item of the main sdp page. A Builder gathers the
 * product ids, several attribute descriptors, fee and price strings, the visit key and the tab
 * flag. build copies each field into a new instance, and getMandatory writes them after fixed
 * event/click labels into one map held on the instance. getExtra returns the extras copied from
 * the builder at construction.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * sdp 옵션 아이템 클릭
 */
public final class SdpOptionItemClick implements SchemaModel {
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  // 대표 상품의 Product ID
  private Long productId;

  // 대표 상품의 Item ID
  private Long itemId;

  // 대표 상품 Vendor Item ID
  private Long vendorItemId;

  /**
   * The attribute, fee and price values below are all Strings, so this class does no numeric
   * parsing or formatting; callers supply the text to be logged.
   */
  private String attributeType;

  private String attributeId;

  private String attributeName;

  private String type;

  private String attributeStatus;

  private String attributeClass;

  private String deliveryFeeToggleStatus;

  private String deliveryFee;

  private String userSelectOptionPrice;

  // 방문단위 고유값
  private String sdpVisitKey;

  // true : 요금제 탭 / false : 단말기 탭
  private Boolean isTelco;

  /**
   * Each builder field is copied one to one, so a field that was never set on the builder stays
   * null here.
   */
  private SdpOptionItemClick(Builder builder) {
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    attributeType = builder.attributeType;
    attributeId = builder.attributeId;
    attributeName = builder.attributeName;
    type = builder.type;
    attributeStatus = builder.attributeStatus;
    attributeClass = builder.attributeClass;
    deliveryFeeToggleStatus = builder.deliveryFeeToggleStatus;
    deliveryFee = builder.deliveryFee;
    userSelectOptionPrice = builder.userSelectOptionPrice;
    sdpVisitKey = builder.sdpVisitKey;
    isTelco = builder.isTelco;

    // putAll copies the builder's entries, so later edits to the builder's map leave this record
    // unchanged.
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

    mandatory.put("eventName", "click_option_item");

    mandatory.put("productId", productId);

    mandatory.put("itemId", itemId);

    mandatory.put("vendorItemId", vendorItemId);

    mandatory.put("attributeType", attributeType);

    mandatory.put("attributeId", attributeId);

    mandatory.put("attributeName", attributeName);

    // The type key is separate from attributeType; both are copied as given, with no link checked
    // between them.
    mandatory.put("type", type);

    mandatory.put("attributeStatus", attributeStatus);

    mandatory.put("attributeClass", attributeClass);

    mandatory.put("deliveryFeeToggleStatus", deliveryFeeToggleStatus);

    mandatory.put("deliveryFee", deliveryFee);

    mandatory.put("userSelectOptionPrice", userSelectOptionPrice);

    mandatory.put("sdpVisitKey", sdpVisitKey);

    mandatory.put("isTelco", isTelco);

    // Returns the shared map with 19 keys: five fixed labels and fourteen instance values, any of
    // which may be null.
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "3761";
  }

  @Override
  public String getVersion() {
    return "8";
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String attributeType;

    private String attributeId;

    private String attributeName;

    private String type;

    private String attributeStatus;

    private String attributeClass;

    private String deliveryFeeToggleStatus;

    private String deliveryFee;

    private String userSelectOptionPrice;

    private String sdpVisitKey;

    private Boolean isTelco;

    private Map extras = new HashMap();

    /**
     * Each build snapshots the current builder fields into a new record; the builder can then be
     * changed and reused.
     */
    public SdpOptionItemClick build() {
      return new SdpOptionItemClick(this);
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

    public Builder setAttributeType(String attributeType) {
      this.attributeType = attributeType;

      return this;
    }

    public Builder setAttributeId(String attributeId) {
      this.attributeId = attributeId;

      return this;
    }

    public Builder setAttributeName(String attributeName) {
      this.attributeName = attributeName;

      return this;
    }

    public Builder setType(String type) {
      this.type = type;

      return this;
    }

    public Builder setAttributeClass(String attributeClass) {
      this.attributeClass = attributeClass;

      return this;
    }

    /**
     * Boxed Boolean: passing null, or skipping this setter, puts a null isTelco entry in the map
     * instead of false.
     */
    public Builder setIsTelco(Boolean isTelco) {
      this.isTelco = isTelco;

      return this;
    }
  }
}
