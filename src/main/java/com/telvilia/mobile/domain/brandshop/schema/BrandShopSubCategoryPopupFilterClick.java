/*
 * Produces a click event log record for choosing a filter inside the brand shop sub-category
 * filter popup. The brand name, filter value and event group come from the Builder and pass
 * through build() into the private constructor. Each time getMandatory runs, they are merged into
 * the mandatory map with fixed domain, category, type, page and event values.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopSubCategoryPopupFilterClick implements SchemaModel {
  private String brandName;

  private String filterValue;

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
    return "246";
  }

  @Override
  public Map getMandatory() {
    // These entries are restored on each call, even if a caller changed them in the returned map.
    this.mandatory.put("domain", "brand_shop");
    this.mandatory.put("logCategory", "event");
    this.mandatory.put("logType", "click");
    this.mandatory.put("pageName", "brand_shop_sub_category");
    this.mandatory.put("eventName", "click_brand_shop_sub_category_filter_popup_select_filter");
    this.mandatory.put("brandName", this.brandName);
    this.mandatory.put("filterValue", this.filterValue);
    this.mandatory.put("eventGroup", this.eventGroup);
    return this.mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private BrandShopSubCategoryPopupFilterClick(Builder builder) {
    this.brandName = builder.brandName;
    this.filterValue = builder.filterValue;
    this.eventGroup = builder.eventGroup;
    // Copies the extras entry by entry, so values added to the builder later are not seen here.
    this.extra.putAll(builder.extra);
  }

  public static final class Builder {
    private String brandName;

    private String filterValue;

    private String eventGroup;

    private Map extra = new HashMap();

    public BrandShopSubCategoryPopupFilterClick build() {
      return new BrandShopSubCategoryPopupFilterClick(this);
    }

    /**
     * A null name or value is accepted, since HashMap permits both.
     */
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

    public Builder setFilterValue(String filterValue) {
      this.filterValue = filterValue;
      return this;
    }
  }

}
