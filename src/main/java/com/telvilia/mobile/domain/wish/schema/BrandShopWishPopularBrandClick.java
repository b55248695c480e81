/*
 * Describes the click on a popular brand shown in the wished-brand list. A Builder takes the brand
 * name and extra pairs, and build copies them into an event. That event reports id "262", version
 * "1", fixed page and event names, and the brand name through SchemaModel.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopWishPopularBrandClick implements SchemaModel {

  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  private String brandName;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "262";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map getMandatory() {
    // The fixed keys are rewritten into one reused map on each call, which is then returned
    // directly. A caller that changes the returned map changes the event's own map, and a missing
    // brand name is stored as null.
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop_wish_list");
    mandatory.put("eventName", "click_popular_brand_shop_on_wish_brand_list");
    mandatory.put("brandName", brandName);
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  private BrandShopWishPopularBrandClick(final Builder builder) {
    brandName = builder.brandName;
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
      // HashMap semantics apply: putting an existing key again replaces its value, and null keys
      // or values are allowed.
      extra.put(key, value);
      return Builder.this;
    }
    public BrandShopWishPopularBrandClick build() {
      return new BrandShopWishPopularBrandClick(this);
    }
  }
}
