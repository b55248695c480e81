/*
 * Describes the log event for deleting a wished brand in the brand shop. It has id "259", version
 * "1", the brand name as its only variable mandatory field, and extras gathered by its Builder.
 * build copies the builder's values into an event that the builder no longer affects.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopWishBrandDeleteClick implements SchemaModel {

  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  private String brandName;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "259";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map getMandatory() {
    // Each call overwrites the same keys in one shared map and returns that map, not a copy.
    // Repeated calls give identical contents, and a null brand name becomes a null entry.
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "brand_shop");
    mandatory.put("eventName", "click_delete_wish_brand_shop");
    mandatory.put("brandName", brandName);
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  private BrandShopWishBrandDeleteClick(final Builder builder) {
    brandName = builder.brandName;
    // Copying the builder's extras here means one builder can produce several events without them
    // sharing an extras map.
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
    public BrandShopWishBrandDeleteClick build() {
      return new BrandShopWishBrandDeleteClick(this);
    }
  }
}
