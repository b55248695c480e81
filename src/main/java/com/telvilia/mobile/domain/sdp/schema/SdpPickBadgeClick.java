/*
 * Packages a pick-badge click on the sdp page as a SchemaModel event with the category event and
 * the type click. Values go from Builder setters, through build() and the private constructor,
 * into instance fields. getMandatory then copies those fields next to five constant strings in one
 * instance-held map. getExtra returns a separate map, and getId and getVersion return constant
 * strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 픽뱃지 클릭시 생성
 */
public final class SdpPickBadgeClick implements SchemaModel{
  
  /**
   * Kept as a Boolean object, so if setIsOpen is never called this is null rather than false.
   */
  @NonNull
  private Boolean isOpen;
  @NonNull
  private Long productId;
  @NonNull
  private Long itemId;
  @NonNull
  private Long vendorItemId;
  @Nullable
  private String sdpVisitKey;
  
  /**
   * Runs after the field initializers, so extraParams is non-null when putAll copies the builder's
   * extras into it. Later builder changes do not affect the built object.
   */
  private SdpPickBadgeClick(Builder builder) {
    this.isOpen = builder.isOpen;
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private Boolean isOpen;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * @param isOpen (required)
     */
    public Builder setIsOpen(@NonNull Boolean isOpen) {
      this.isOpen = isOpen;
      return this;
    }
    /**
     * @param productId (required)
     */
    public Builder setProductId(@NonNull Long productId) {
      this.productId = productId;
      return this;
    }
    /**
     * @param itemId (required)
     */
    public Builder setItemId(@NonNull Long itemId) {
      this.itemId = itemId;
      return this;
    }
    /**
     * @param vendorItemId (required)
     */
    public Builder setVendorItemId(@NonNull Long vendorItemId) {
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
     * No required-field check happens here, so an unset isOpen or id reaches getMandatory as null.
     */
    public SdpPickBadgeClick build() {
      return new SdpPickBadgeClick(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "2116";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  /**
   * Returns the stored map directly, so callers share it with this instance.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Refills the same map each time, and put overwrites existing keys, so two calls return the same
   * object with the same ten entries. A null sdpVisitKey is stored as a null value.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "sdp_pick_badge_click");
    mandatoryParams.put("isOpen", this.isOpen);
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
