/*
 * Represents the style-filter reset click on the brand shop collection page. The flow is Builder
 * setters for code id, page type and extras, then build(), then the private constructor copying
 * those values. getMandatory adds them to fixed domain, category, type, page and event names.
 * getExtra, getId and getVersion expose the remaining schema data.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionPopupResetClick implements SchemaModel {
  private String codeId_;
  private String pageType_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionPopupResetClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.codeId_ = Builder.codeIdOf(builder);
    this.pageType_ = Builder.pageTypeOf(builder);
    // The extras are copied here, so the event does not see later changes to the builder's extras
    // map.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "251";
  }

  /**
   * Refills one map owned by the event, so repeated calls return the same instance with the same
   * seven keys. For example, setPageType("list") alone leaves codeId mapped to null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_style_filter_reset");
    mandatory.put("codeId", codeId_);
    mandatory.put("pageType", pageType_);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String codeId;
    private String pageType;
    private Map extra;

    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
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

    public BrandShopCollectionPopupResetClick build() {
      return new BrandShopCollectionPopupResetClick(this);
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static String pageTypeOf(Builder builder) {
      return builder.pageType;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
