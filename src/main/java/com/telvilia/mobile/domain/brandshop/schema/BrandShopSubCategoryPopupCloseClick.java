/*
 * Produces a click event log record for closing the filter popup on the brand shop sub-category
 * page; besides the fixed values it holds only a brand name and an event group. The Builder feeds
 * the private constructor through build(), and getMandatory fills its map on each call.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryPopupCloseClick implements SchemaModel {
  private String brandName;

  private String eventGroup;

  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map getExtra() {
    return this.extra;
  }

  @Override
  public String getId() {
    return "247";
  }

  @Override
  public Map getMandatory() {
    // Seven keys go in on every call. brandName and eventGroup are null when their setters were
    // skipped.
    this.mandatory.put("domain", "brand_shop");
    this.mandatory.put("logCategory", "event");
    this.mandatory.put("logType", "click");
    this.mandatory.put("pageName", "brand_shop_sub_category");
    this.mandatory.put("eventName", "click_sub_category_filter_popup_close");
    this.mandatory.put("brandName", this.brandName);
    this.mandatory.put("eventGroup", this.eventGroup);
    return this.mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private BrandShopSubCategoryPopupCloseClick(Builder builder) {
    this.brandName = builder.brandName;
    this.eventGroup = builder.eventGroup;
    // Copies the builder's extras at build time, so the record does not share the builder's map.
    this.extra.putAll(builder.extra);
  }

  public static final class Builder {
    private String brandName;

    private String eventGroup;

    private Map extra = new HashMap();

    /**
     * May be called repeatedly, and each record gets its own copy of the state at that moment.
     */
    public BrandShopSubCategoryPopupCloseClick build() {
      return new BrandShopSubCategoryPopupCloseClick(this);
    }

    public Builder addExtra(String name, Object object) {
      this.extra.put(name, object);
      return this;
    }

    public Builder setBrandName(String brandName) {
      this.brandName = brandName;
      return this;
    }

    public Builder setEventGroup(String eventGroup) {
      this.eventGroup = eventGroup;
      return this;
    }
  }

}
