/*
 * Packages the case where a product lacks its productId as a SchemaModel event with the category
 * event and the type life. builder() returns a Builder whose two setters store String ids, and
 * build() copies them into a new instance. getMandatory puts three constant strings and the two
 * ids into one map kept on the instance, and getExtra returns a separate map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * productId가 없을때의 이상 케이스
 */
public final class SdpProductIdMissingCheck implements SchemaModel{
  
  /**
   * Held as a String, unlike the Long ids of the other sdp events, so callers pass the raw text or
   * null.
   */
  @Nullable
  private String productId;
  @Nullable
  private String vendorItemId;
  
  /**
   * extraParams exists before this body runs because field initializers come first. Both ids are
   * copied once at build time.
   */
  private SdpProductIdMissingCheck(Builder builder) {
    this.productId = builder.productId;
    this.vendorItemId = builder.vendorItemId;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private String productId;
    private String vendorItemId;

    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * @param productId (nullable)
     */
    public Builder setProductId(@Nullable String productId) {
      this.productId = productId;
      return this;
    }
    /**
     * @param vendorItemId (nullable)
     */
    public Builder setVendorItemId(@Nullable String vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }

    public SdpProductIdMissingCheck build() {
      return new SdpProductIdMissingCheck(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "3576";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Fills the same map on every call with exactly five keys and no pageName or eventName. Missing
   * ids are stored as null values, and repeated calls return the same object.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "SDP");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "life");
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
