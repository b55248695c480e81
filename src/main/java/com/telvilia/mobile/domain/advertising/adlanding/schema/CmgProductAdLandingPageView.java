/*
 * Holds the values of one page view log event and hands them out as mandatory and extra maps
 * through the SchemaModel getters. Its Builder gathers the ids, test version name, add-to-cart
 * flag, style, hidden flag and navigation title. build() passes the builder to the private
 * constructor, which copies each value and the builder's extra entries. On each call, getMandatory
 * writes the fixed view and page fields, followed by the stored values, into one reused map.
 */
package com.telvilia.mobile.domain.advertising.adlanding.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CmgProductAdLandingPageView implements SchemaModel {
  /**
   * Reused across calls: each getMandatory call puts the same twelve keys again and returns this
   * same map, so a caller that keeps a reference sees it updated in place.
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
  private Boolean hasAddToCartButton;

  @NonNull
  private String style;

  @NonNull
  private Boolean isHiddenGnb;

  @NonNull
  private String navigationTitle;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "3301";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  @Override
  public Map<String, Object> getExtra() {
    return this.extra;
  }

  /**
   * The fixed fields go in before the builder values. All keys are distinct, so the order does not
   * change the content. A value left null in the builder goes in as null, which HashMap accepts.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatory.put("domain", "cmg");
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    mandatory.put("pageName", "pal");
    mandatory.put("productId", productId);
    mandatory.put("itemId", itemId);
    mandatory.put("vendorItemId", vendorItemId);
    mandatory.put("testVersionName", testVersionName);
    mandatory.put("hasAddToCartButton", hasAddToCartButton);
    mandatory.put("style", style);
    mandatory.put("isHiddenGnb", isHiddenGnb);
    mandatory.put("navigationTitle", navigationTitle);
    return this.mandatory;
  }

  private CmgProductAdLandingPageView(Builder builder) {
    mandatory = new HashMap<>();
    extra = new HashMap<>();
    productId = builder.productId;
    itemId = builder.itemId;
    vendorItemId = builder.vendorItemId;
    testVersionName = builder.testVersionName;
    hasAddToCartButton = builder.hasAddToCartButton;
    style = builder.style;
    isHiddenGnb = builder.isHiddenGnb;
    navigationTitle = builder.navigationTitle;
    // Copies the builder's extra entries into a new map, so the built event does not share the
    // builder's map.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String testVersionName;

    private Boolean hasAddToCartButton;

    private String style;

    private Boolean isHiddenGnb;

    private String navigationTitle;

    private Map<String, Object> extra = new HashMap<>();

    /**
     * Each call makes a separate event from the builder's current values.
     */
    public CmgProductAdLandingPageView build() {
      return new CmgProductAdLandingPageView(this);
    }

    public Builder setHasAddToCartButton(@NonNull Boolean hasAddToCartButton) {
      this.hasAddToCartButton = hasAddToCartButton;
      return this;
    }

    public Builder setIsHiddenGnb(@NonNull Boolean isHiddenGnb) {
      this.isHiddenGnb = isHiddenGnb;
      return this;
    }

    public Builder setItemId(@NonNull Long itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setNavigationTitle(@NonNull String navigationTitle) {
      this.navigationTitle = navigationTitle;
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
