/*
 * Packages an impression of the product review section on the sdp page as a SchemaModel event, and
 * is the impression counterpart to the review click event. The Builder keeps its ids and invalid
 * flag as primitives, so unset values are 0 or false rather than null. build() passes the builder
 * to the private constructor, which boxes them into Long and Boolean fields, and getMandatory
 * writes them with five constant strings into one map kept on the instance.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpProductReviewViewLog implements SchemaModel{
  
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
  
  private SdpProductReviewViewLog(Builder builder) {
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.invalid = builder.invalid;

    this.extraParams.putAll(builder.extraParams);
  }

  /**
   * Because of the primitive types, builder().setItemId(7).build() logs productId 0, itemId 7,
   * vendorItemId 0 and invalid false; only sdpVisitKey can end up null.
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
     * Accepts null without a check; a null key is then logged as a null value.
     */
    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;
      return this;
    }

    public Builder setInvalid(boolean invalid) {
      this.invalid = invalid;
      return this;
    }

    public SdpProductReviewViewLog build() {
      return new SdpProductReviewViewLog(this);
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "8";
  }

  @Override
  public String getVersion() {
    return "3";
  }

  /**
   * Hands back the instance's map itself, so edits by a caller persist.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Overwrites the same ten keys in the same map each time, so repeated calls return one
   * unchanging object and never add entries.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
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
