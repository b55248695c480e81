/*
 * Builds the analytics click event for a product preview on the brand shop collection page. The
 * Builder carries an action type, a brand type, a sort type, a code id and extras. build() passes
 * the builder to the private constructor, which copies them all. getMandatory pairs the four
 * values with constant domain, category, type, page and event names. getId and getVersion return
 * fixed strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionPreviewClick implements SchemaModel {
  private String actionType_;
  private String brandType_;
  private String sortType_;
  private String codeId_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionPreviewClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.actionType_ = Builder.actionTypeOf(builder);
    this.brandType_ = Builder.brandTypeOf(builder);
    this.sortType_ = Builder.sortTypeOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    // The extras are copied at build time, which keeps this event independent of any later
    // putExtra on the builder.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "217";
  }

  /**
   * Writes the nine keys into the event's single map on every call, so the map does not grow. For
   * example, a builder with only setSortType("new") yields sortType "new", with actionType,
   * brandType and codeId mapped to null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_shop_collection_product_preview");
    mandatory.put("actionType", actionType_);
    mandatory.put("brandType", brandType_);
    mandatory.put("sortType", sortType_);
    mandatory.put("codeId", codeId_);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String actionType;
    private String brandType;
    private String sortType;
    private String codeId;
    private Map extra;

    /**
     * Every builder gets its own new extras map, so extras never carry over between builders.
     */
    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setActionType(String actionType) {
      this.actionType = actionType;
      return this;
    }

    public Builder setBrandType(String brandType) {
      this.brandType = brandType;
      return this;
    }

    public Builder setSortType(String sortType) {
      this.sortType = sortType;
      return this;
    }

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder putExtra(String key, Object value) {
      extra.put(key, value);
      return this;
    }

    public BrandShopCollectionPreviewClick build() {
      return new BrandShopCollectionPreviewClick(this);
    }

    /**
     * These static readers are the path the outer constructor uses to read each builder field.
     */
    static String actionTypeOf(Builder builder) {
      return builder.actionType;
    }

    static String brandTypeOf(Builder builder) {
      return builder.brandType;
    }

    static String sortTypeOf(Builder builder) {
      return builder.sortType;
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
