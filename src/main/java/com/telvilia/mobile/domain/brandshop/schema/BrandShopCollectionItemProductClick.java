/*
 * Builds the analytics click event for a product inside a collection item on the brand shop
 * collection page. The Builder holds four string fields (product id, brand name, code id and one
 * more id field) plus extras. build() passes the builder to the private constructor, which copies
 * each field and the extras. getMandatory adds the four values after the constant domain,
 * category, type, page and event names. getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionItemProductClick implements SchemaModel {
  private String productId_;
  private String brandName_;
  private String codeId_;
  private String coupangSrl_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionItemProductClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.productId_ = Builder.productIdOf(builder);
    this.brandName_ = Builder.brandNameOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    this.coupangSrl_ = Builder.coupangSrlOf(builder);
    // Copies the extras instead of sharing the builder's map, so putExtra after build() leaves
    // this event unchanged.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "225";
  }

  /**
   * Fills the same per-event map on every call, overwriting its nine keys each time. For example,
   * a builder given only setProductId("p1") yields productId "p1", with brandName, codeId and the
   * last id key all null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_shop_collection_item_product");
    mandatory.put("productId", productId_);
    mandatory.put("brandName", brandName_);
    mandatory.put("codeId", codeId_);
    mandatory.put("coupangSrl", coupangSrl_);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String productId;
    private String brandName;
    private String codeId;
    private String coupangSrl;
    private Map extra;

    /**
     * Every new builder gets a fresh extras map, so extras never leak between builders.
     */
    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setProductId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder setBrandName(String brandName) {
      this.brandName = brandName;
      return this;
    }

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setCoupangSrl(String coupangSrl) {
      this.coupangSrl = coupangSrl;
      return this;
    }

    public Builder putExtra(String key, Object value) {
      extra.put(key, value);
      return this;
    }

    public BrandShopCollectionItemProductClick build() {
      return new BrandShopCollectionItemProductClick(this);
    }

    /**
     * These static readers are how the outer constructor pulls each builder field during build().
     */
    static String productIdOf(Builder builder) {
      return builder.productId;
    }

    static String brandNameOf(Builder builder) {
      return builder.brandName;
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static String coupangSrlOf(Builder builder) {
      return builder.coupangSrl;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
