/*
 * Describes the log event for adding a wished brand in the brand shop. A Builder collects the
 * brand name and any extra pairs, and build copies them into a new event. That event exposes a
 * fixed id "258" with version "1", mandatory fields and extras through SchemaModel.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopWishBrandAddClick implements SchemaModel {

  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  private String brandName;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "258";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map getMandatory() {
    // Writes the fixed keys into the same map on every call and returns that map itself, so
    // callers share it. An unset brand name is stored as a null value, which HashMap accepts.
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop");
    mandatory.put("eventName", "click_wish_brand_shop");
    mandatory.put("brandName", brandName);
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  private BrandShopWishBrandAddClick(final Builder builder) {
    brandName = builder.brandName;
    // Extras are copied when build runs, so later putExtra calls on the same builder do not change
    // this event.
    extra.putAll(builder.extra);
  }

  public static final class Builder {

    private Map extra = new HashMap();

    private String brandName;

    public Builder setBrandName(final String brandName) {
      this.brandName = brandName;
      return Builder.this;
    }

    public Builder putExtra(final String key, final Object value) {
      extra.put(key, value);
      return Builder.this;
    }
    public BrandShopWishBrandAddClick build() {
      return new BrandShopWishBrandAddClick(this);
    }
  }
}
