/*
 * Describes the impression event for the brand shop's wished-brand list. Its one variable field is
 * the brand count, a Long set through the Builder. The event reports id "260" and version "1"
 * through SchemaModel, and build copies the builder's state into a new instance.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BrandShopWishBrandImpression implements SchemaModel {

  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  private Long brandCount;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "260";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map getMandatory() {
    mandatory.put("domain", "brand_shop");
    mandatory.put("logCategory", "impression");
    mandatory.put("logType", "impression");
    mandatory.put("pageName", "brand_shop_wish_list");
    mandatory.put("eventName", "impression_wish_brand_list");
    // The count is boxed, so an unset count goes into the map as null rather than zero. As with
    // the others, the same map object is refilled and returned on every call.
    mandatory.put("brandCount", brandCount);
    return mandatory;
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  private BrandShopWishBrandImpression(final Builder builder) {
    // Copies both the count and the builder's extras at build time, so changes to the builder
    // afterwards do not reach this event.
    brandCount = builder.brandCount;
    extra.putAll(builder.extra);
  }

  public static final class Builder {

    private Map extra = new HashMap();

    private Long brandCount;

    public Builder setBrandCount(final Long brandCount) {
      this.brandCount = brandCount;
      return Builder.this;
    }

    public BrandShopWishBrandImpression build() {
      return new BrandShopWishBrandImpression(this);
    }
  }
}
