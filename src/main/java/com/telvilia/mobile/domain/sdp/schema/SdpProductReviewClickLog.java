/*
 * Packages a click on the product review section of the sdp page as a SchemaModel event. The
 * Builder stores its ids and the invalid flag in primitive long and boolean fields, so anything
 * not set defaults to 0 or false. The private constructor boxes these into Long and Boolean
 * fields, and getMandatory writes them with five constant strings into one instance-held map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpProductReviewClickLog implements SchemaModel{
  
  @NonNull
  private Long productId;
  @NonNull
  private Long itemId;
  @NonNull
  private Long vendorItemId;
  @Nullable
  private String sdpVisitKey;
  @NonNull
  private Boolean invalid;
  
  private SdpProductReviewClickLog(Builder builder) {
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.invalid = builder.invalid;

    this.extraParams.putAll(builder.extraParams);
  }

  /**
   * Primitive fields mean nothing here is ever null except sdpVisitKey. For example,
   * builder().setProductId(5).build() yields productId 5, itemId 0, vendorItemId 0 and invalid
   * false.
   */
  public static final class Builder {
    private long productId;
    private long itemId;
    private long vendorItemId;
    private String sdpVisitKey;
    private boolean invalid;

    private Map<String, Object> extraParams = new HashMap<>();

    public Builder setProductId(long productId) {
      this.productId = productId;
      return this;
    }

    public Builder setItemId(long itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setVendorItemId(long vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }

    /**
     * Not annotated and not checked, so null is stored and later logged as a null-valued entry.
     */
    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;
      return this;
    }

    public Builder setInvalid(boolean invalid) {
      this.invalid = invalid;
      return this;
    }

    public SdpProductReviewClickLog build() {
      return new SdpProductReviewClickLog(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "9";
  }

  @Override
  public String getVersion() {
    return "3";
  }

  /**
   * Returns the live map, so callers share it with the instance.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Reuses one map and overwrites the same ten keys on each call. Ids default to 0 and invalid to
   * false when their setters were not called.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "product_review");
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("itemId", this.itemId);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
    mandatoryParams.put("invalid", this.invalid);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
