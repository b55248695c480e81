/*
 * Models the analytics click on a collection item header on the brand shop collection page. A
 * Builder gathers a brand name, a code id and optional extras. build() hands the builder to the
 * private constructor, which copies its values. getMandatory merges constant domain, category,
 * type, page and event names with the two builder values. getId and getVersion return fixed
 * strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionItemHeaderClick implements SchemaModel {
  private String brandName_;
  private String codeId_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionItemHeaderClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.brandName_ = Builder.brandNameOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    // Extras are copied when the event is built, so later putExtra calls on the same builder only
    // affect events built afterwards.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "221";
  }

  /**
   * Writes into one map kept per event, so each call returns the same instance with the same seven
   * keys. A brand name or code id that was never set maps to null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_shop_collection_item_header");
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

    public BrandShopCollectionItemHeaderClick build() {
      return new BrandShopCollectionItemHeaderClick(this);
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
