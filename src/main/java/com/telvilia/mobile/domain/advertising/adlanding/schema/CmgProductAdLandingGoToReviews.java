/*
 * Holds the values of one click log event and exposes them as a mandatory map and an extra map
 * through the SchemaModel getters. A Builder collects the product, item and vendor item ids, the
 * test version name and the style. build() passes the builder to the private constructor, which
 * copies those values and the builder's extra entries. getMandatory fills in the fixed category
 * fields plus the stored values each time it is called.
 */
package com.telvilia.mobile.domain.advertising.adlanding.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CmgProductAdLandingGoToReviews implements SchemaModel {
  /**
   * Created once and refilled by every getMandatory call, which returns this same instance each
   * time, so the same keys are overwritten rather than added.
   */
  private final Map<String, Object> mandatory;

  private final Map<String, Object> extra;

  @NonNull
  private Long productId;

  @NonNull
  private Long itemId;

  @NonNull
  private Long vendorItemId;

  @NonNull
  private String testVersionName;

  @NonNull
  private String style;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "3376";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map<String, Object> getExtra() {
    return this.extra;
  }

  @Override
  public Map<String, Object> getMandatory() {
    mandatory.put("domain", "cmg");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "pal");
    mandatory.put("eventName", "reviews");
    mandatory.put("productId", productId);
    mandatory.put("itemId", itemId);
    mandatory.put("vendorItemId", vendorItemId);
    mandatory.put("testVersionName", testVersionName);
    mandatory.put("style", style);
    return this.mandatory;
  }

  private CmgProductAdLandingGoToReviews(Builder builder) {
    mandatory = new HashMap<>();
    extra = new HashMap<>();
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    testVersionName = builder.testVersionName;
    style = builder.style;
    // putAll copies the entries into this object's own map, so later changes to the builder's map
    // do not reach an event that is already built.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String testVersionName;

    private String style;

    private Map<String, Object> extra = new HashMap<>();

    /**
     * Copies the builder's current values; the builder can be changed and built again to make
     * another event.
     */
    public CmgProductAdLandingGoToReviews build() {
      return new CmgProductAdLandingGoToReviews(this);
    }

    public Builder setItemId(@NonNull Long itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setProductId(@NonNull Long productId) {
      this.productId = productId;
      return this;
    }

    public Builder setStyle(@NonNull String style) {
      this.style = style;
      return this;
    }

    public Builder setTestVersionName(@NonNull String testVersionName) {
      this.testVersionName = testVersionName;
      return this;
    }

    public Builder setVendorItemId(@NonNull Long vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }
  }
}
