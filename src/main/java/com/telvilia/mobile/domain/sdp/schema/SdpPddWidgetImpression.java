/*
 * Packages the PDD widget impression on the sdp page as a SchemaModel event. builder() starts a
 * Builder, whose setters only store values, and build() copies them into a new instance through
 * the private constructor. getMandatory then merges five constant strings and the five stored
 * values into one map kept on the instance. getExtra exposes a separate map filled at
 * construction.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * PDD 위젯 imp 발생시 전달
 */
public final class SdpPddWidgetImpression implements SchemaModel{
  
  @Nullable
  private Long productId;
  @Nullable
  private Long itemId;
  @Nullable
  private Long vendorItemId;
  @Nullable
  private String sdpVisitKey;
  /**
   * A Boolean object rather than a primitive, so an unset value stays null and is logged as null,
   * which is distinct from false.
   */
  @Nullable
  private Boolean isWowMember;
  
  /**
   * extraParams is already initialised because field initializers run before this body; the
   * builder's values are copied once, so later builder calls do not reach this object.
   */
  private SdpPddWidgetImpression(Builder builder) {
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.isWowMember = builder.isWowMember;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private Boolean isWowMember;

    private Map<String, Object> extraParams = new HashMap<>();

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
     * @param isWowMember (nullable)
     */
    public Builder setIsWowMember(@Nullable Boolean isWowMember) {
      this.isWowMember = isWowMember;
      return this;
    }

    /**
     * Every field here is nullable, so build() succeeds even when no setter was called, and then
     * all five value entries are null.
     */
    public SdpPddWidgetImpression build() {
      return new SdpPddWidgetImpression(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "3432";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  /**
   * Hands out the live map, not a copy, so changes by a caller persist across calls.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Reuses one map and overwrites the same ten keys on each call, so the result does not grow when
   * called repeatedly. Null fields are kept as null-valued entries.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "impression_pdd_widget");
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("itemId", this.itemId);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
    mandatoryParams.put("isWowMember", this.isWowMember);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
