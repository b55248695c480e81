/*
 * Packages the pay-later banner impression on the sdp page as a SchemaModel event. A caller gets a
 * Builder from builder(), chains its setters and calls build(), which hands the builder to the
 * private constructor so the values are copied into a new instance. After that, getMandatory fills
 * one instance-held HashMap with five constant strings plus the five copied values. getExtra
 * returns a second, separate map, and getId and getVersion return constant strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpPayLaterBannerImpression implements SchemaModel{
  
  @NonNull
  private Long productId;
  @NonNull
  private Long itemId;
  @NonNull
  private Long vendorItemId;
  @Nullable
  private String sdpVisitKey;
  @NonNull
  private String nudgeTypePaylater;
  
  /**
   * Field initializers run before a constructor body, so extraParams, declared further down,
   * already exists when putAll runs. Values are copied at build time, so calling Builder setters
   * afterwards does not change this instance.
   */
  private SdpPayLaterBannerImpression(Builder builder) {
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.nudgeTypePaylater = builder.nudgeTypePaylater;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String nudgeTypePaylater;

    /**
     * Copied entry by entry into the built instance's own map, so the two maps stay separate
     * objects.
     */
    private Map<String, Object> extraParams = new HashMap<>();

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
     * @param nudgeTypePaylater (required)
     */
    public Builder setNudgeTypePaylater(@NonNull String nudgeTypePaylater) {
      this.nudgeTypePaylater = nudgeTypePaylater;
      return this;
    }

    /**
     * Nothing is checked here, so a required setter that was never called leaves its field null,
     * and that null later goes into the mandatory map as is.
     */
    public SdpPayLaterBannerImpression build() {
      return new SdpPayLaterBannerImpression(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "4025";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  /**
   * Returns the instance's own map rather than a copy, so anything a caller puts into it is still
   * there on the next call.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Writes into the same map on every call, and put replaces the value under an existing key, so
   * repeated calls give the same ten entries and the same map object. A null sdpVisitKey becomes a
   * null-valued entry, which HashMap permits.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "pay_later_banner");
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("itemId", this.itemId);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
    mandatoryParams.put("nudgeTypePaylater", this.nudgeTypePaylater);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
