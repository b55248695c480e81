/*
 * Models the brand shop collection page view: a view/page event, where the other schema models
 * here are clicks. A Builder collects a code id, a brand type, a sort type and extras, and build()
 * gives it to the private constructor to copy. getMandatory sets constant domain, category, type
 * and page names plus the three values, with no event name key. getVersion returns "2".
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopCollectionView implements SchemaModel {
  private String codeId_;
  private String brandType_;
  private String sortType_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopCollectionView(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.codeId_ = Builder.codeIdOf(builder);
    this.brandType_ = Builder.brandTypeOf(builder);
    this.sortType_ = Builder.sortTypeOf(builder);
    // Copying the extras here keeps later putExtra calls on the builder from changing this event.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "214";
  }

  /**
   * Each call overwrites the same seven keys in the event's own map and returns it. For example,
   * setCodeId("c1") alone gives codeId "c1" with brandType and sortType null.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    mandatory.put("pageName", "brand_shop_collection");
    mandatory.put("codeId", codeId_);
    mandatory.put("brandType", brandType_);
    mandatory.put("sortType", sortType_);
    return mandatory;
  }

  public String getVersion() {
    return "2";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String codeId;
    private String brandType;
    private String sortType;
    private Map extra;

    public Builder() {
      // Each builder begins with its own empty extras map.
      extra = new java.util.HashMap();
    }

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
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

    public Builder putExtra(String key, Object value) {
      extra.put(key, value);
      return this;
    }

    public BrandShopCollectionView build() {
      return new BrandShopCollectionView(this);
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static String brandTypeOf(Builder builder) {
      return builder.brandType;
    }

    static String sortTypeOf(Builder builder) {
      return builder.sortType;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
