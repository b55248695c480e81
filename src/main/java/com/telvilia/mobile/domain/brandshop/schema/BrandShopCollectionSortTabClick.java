/*
 * Represents a sort tab click on the brand shop collection page. A Builder holds a sort type, a
 * code id and extras, and build() hands it to the private constructor, which copies them.
 * getMandatory sets fixed domain, category, type, page and event names and then the two values.
 * getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionSortTabClick implements SchemaModel {
  private String sortType_;
  private String codeId_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionSortTabClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.sortType_ = Builder.sortTypeOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    // The copy taken here means extras added to the builder afterwards do not show up in this
    // event.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "215";
  }

  /**
   * Rewrites the same seven keys into one map per event and returns that map. For example,
   * setSortType("price") with no code id maps codeId to null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("eventName", "click_brand_shop_collection_tab_sort_type");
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
    private String sortType;
    private String codeId;
    private Map extra;

    public Builder() {
      extra = new java.util.HashMap();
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

    public BrandShopCollectionSortTabClick build() {
      return new BrandShopCollectionSortTabClick(this);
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
