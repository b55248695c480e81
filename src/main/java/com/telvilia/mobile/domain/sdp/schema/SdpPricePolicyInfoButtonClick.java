/*
 * Packages a click on the price-policy info button as a SchemaModel event. Unlike the fixed page
 * name used by the other sdp events, the pageName key here takes whatever the caller passed to
 * setPageName. The Builder collects the values, build() copies them into a new instance, and
 * getMandatory writes them together with four constant strings into one instance-held map.
 * getExtra returns a separate map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 가격정책 상세정보 버튼 클릭 스키마
 */
public final class SdpPricePolicyInfoButtonClick implements SchemaModel{
  
  /**
   * The only required value, and it flows straight into the mandatory map's pageName key; if it is
   * never set, that key holds null.
   */
  @NonNull
  private String pageName;
  @Nullable
  private Long productId;
  @Nullable
  private Long itemId;
  @Nullable
  private Long vendorItemId;
  @Nullable
  private String sdpVisitKey;
  
  /**
   * Field initializers have already created extraParams, so putAll can copy into it. The values
   * are copied at build time, so later builder calls do not change this instance.
   */
  private SdpPricePolicyInfoButtonClick(Builder builder) {
    this.pageName = builder.pageName;
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private String pageName;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * @param pageName (required)
     */
    public Builder setPageName(@NonNull String pageName) {
      this.pageName = pageName;
      return this;
    }
    /**
     * @param productId (nullable)
     */
    public Builder setProductId(@Nullable Long productId) {
      this.productId = productId;
      return this;
    }
    /**
     * @param itemId (nullable)
     */
    public Builder setItemId(@Nullable Long itemId) {
      this.itemId = itemId;
      return this;
    }
    /**
     * @param vendorItemId (nullable)
     */
    public Builder setVendorItemId(@Nullable Long vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }
    /**
     * @param sdpVisitKey (nullable)
     */
    public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;
      return this;
    }

    /**
     * Performs no validation, so ids and sdpVisitKey may all be null in the built event.
     */
    public SdpPricePolicyInfoButtonClick build() {
      return new SdpPricePolicyInfoButtonClick(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "2198";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  /**
   * Returns the live map, so entries added by a caller remain visible afterwards.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Overwrites the same nine keys in the same map on every call, so repeated calls do not add
   * entries. Null fields become null-valued entries.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", this.pageName);
    mandatoryParams.put("eventName", "sdp_price_policy_info_button_click");
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("itemId", this.itemId);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
