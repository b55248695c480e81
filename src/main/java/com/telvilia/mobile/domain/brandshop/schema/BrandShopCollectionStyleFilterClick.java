/*
 * Builds the analytics style-filter click event on the brand shop collection page. The Builder has
 * setters for filter value, filter type, code id, action type, page type and extras, and build()
 * passes it to the private constructor. That constructor copies six string fields and the extras
 * through the static readers. getMandatory adds those six values to constant domain, category,
 * type, page and event names. getVersion reports "2".
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionStyleFilterClick implements SchemaModel {
  private String filterValue_;
  private String filterType_;
  private String codeId_;
  private String actionType_;
  private String pageType_;
  private String brandType_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionStyleFilterClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.filterValue_ = Builder.filterValueOf(builder);
    this.filterType_ = Builder.filterTypeOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    this.actionType_ = Builder.actionTypeOf(builder);
    this.pageType_ = Builder.pageTypeOf(builder);
    this.brandType_ = Builder.brandTypeOf(builder);
    // The extras are copied at construction, so the built event and the builder no longer share a
    // map.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "219";
  }

  /**
   * Fills one reused map with eleven keys on each call, overwriting earlier values. For example, a
   * builder given setFilterType("color") and setFilterValue("red") yields filterType "color" and
   * filterValue "red", with codeId, actionType and pageType null because they were not set.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_style_filter");
    mandatory.put("filterValue", filterValue_);
    mandatory.put("filterType", filterType_);
    mandatory.put("codeId", codeId_);
    mandatory.put("actionType", actionType_);
    mandatory.put("pageType", pageType_);
    mandatory.put("brandType", brandType_);
    return mandatory;
  }

  public String getVersion() {
    return "2";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String filterValue;
    private String filterType;
    private String codeId;
    private String actionType;
    private String pageType;
    private String brandType;
    private Map extra;

    /**
     * A fresh extras map per builder keeps extras from leaking between builders.
     */
    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setFilterValue(String filterValue) {
      this.filterValue = filterValue;
      return this;
    }

    public Builder setFilterType(String filterType) {
      this.filterType = filterType;
      return this;
    }

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setActionType(String actionType) {
      this.actionType = actionType;
      return this;
    }

    public Builder setPageType(String pageType) {
      this.pageType = pageType;
      return this;
    }

    public Builder putExtra(String key, Object value) {
      extra.put(key, value);
      return this;
    }

    public BrandShopCollectionStyleFilterClick build() {
      return new BrandShopCollectionStyleFilterClick(this);
    }

    /**
     * These static readers are how the outer constructor gets each builder field during build().
     */
    static String filterValueOf(Builder builder) {
      return builder.filterValue;
    }

    static String filterTypeOf(Builder builder) {
      return builder.filterType;
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static String actionTypeOf(Builder builder) {
      return builder.actionType;
    }

    static String pageTypeOf(Builder builder) {
      return builder.pageType;
    }

    static String brandTypeOf(Builder builder) {
      return builder.brandType;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
