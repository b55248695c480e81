/*
 * Represents the click on a collection item's more control on the brand shop collection page.
 * Callers set a brand name, a code id and extras on a Builder and call build(), which gives the
 * builder to the private constructor to copy. getMandatory joins constant domain, category, type,
 * page and event names with those two values. getExtra returns the copied extras, and getId and
 * getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionItemMoreClick implements SchemaModel {
  private String brandName_;
  private String codeId_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionItemMoreClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.brandName_ = Builder.brandNameOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    // The event keeps its own copy of the extras, taken here, so the builder can be reused without
    // changing this event.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "223";
  }

  /**
   * Puts into a single map held by the event. Each call rewrites the same seven keys, so the map
   * never grows, and unset values go in as null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_shop_collection_item_more");
    mandatory.put("brandName", brandName_);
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
    private String brandName;
    private String codeId;
    private Map extra;

    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setBrandName(String brandName) {
      this.brandName = brandName;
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

    public BrandShopCollectionItemMoreClick build() {
      return new BrandShopCollectionItemMoreClick(this);
    }

    static String brandNameOf(Builder builder) {
      return builder.brandName;
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
