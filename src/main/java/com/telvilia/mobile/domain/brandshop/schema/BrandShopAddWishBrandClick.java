/*
 * Builds the analytics event for a wish-brand add click on the brand shop page. Callers fill a
 * Builder with a brand name, an event group, a code id and any extras, then call build(). build()
 * passes the builder to the private constructor, which copies those values in. getMandatory
 * combines fixed domain, category, type, page and event names with the three builder values.
 * getExtra, getId and getVersion return the rest of the schema data.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopAddWishBrandClick implements SchemaModel {
  private String brandName_;
  private String eventGroup_;
  private String codeId_;
  private final Map extra;
  private final Map mandatory;

  private BrandShopAddWishBrandClick(Builder builder) {
    this.mandatory = new HashMap<String, String>();
    this.extra = new HashMap<String, String>();
    this.brandName_ = Builder.brandNameOf(builder);
    this.eventGroup_ = Builder.eventGroupOf(builder);
    this.codeId_ = Builder.codeIdOf(builder);
    // putAll copies the builder's extras, so entries added to the builder after build() do not
    // reach this event.
    this.extra.putAll(Builder.extraOf(builder));
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "381";
  }

  /**
   * Refills the same map on every call. The eight keys are fixed, so repeat calls overwrite
   * entries rather than grow the map. A builder field that was never set is stored as a null
   * value.
   */
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop");
    mandatory.put("eventName", "click_add_wish_brand");
    mandatory.put("brandName", brandName_);
    mandatory.put("eventGroup", eventGroup_);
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
    private String eventGroup;
    private String codeId;
    private Map extra;

    /**
     * Each builder starts with its own empty extras map, so two builders never share extras.
     */
    public Builder() {
      extra = new java.util.HashMap();
    }

    public Builder setBrandName(String brandName) {
      this.brandName = brandName;
      return this;
    }

    public Builder setEventGroup(String eventGroup) {
      this.eventGroup = eventGroup;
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

    public BrandShopAddWishBrandClick build() {
      return new BrandShopAddWishBrandClick(this);
    }

    static String brandNameOf(Builder builder) {
      return builder.brandName;
    }

    static String eventGroupOf(Builder builder) {
      return builder.eventGroup;
    }

    static String codeIdOf(Builder builder) {
      return builder.codeId;
    }

    static Map extraOf(Builder builder) {
      return builder.extra;
    }
  }
}
