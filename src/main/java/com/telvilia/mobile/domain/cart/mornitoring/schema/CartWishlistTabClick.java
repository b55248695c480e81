/*
 * Describes a click log event for the cart wishlist tab, with a fixed id and version "2". The
 * Builder carries only a session id. build copies it and the Builder's extra entries into a new
 * instance through the private constructor. getMandatory refills a map owned by the instance with
 * five fixed keys plus the session id.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartWishlistTabClick
  implements SchemaModel
{
  private String cartSessionId;
  private final Map extraParams = new HashMap();
  private final Map mandatoryParams = new HashMap();
  
  private CartWishlistTabClick(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    // Entries are copied, so changes to the builder's map after build do not reach this event.
    this.extraParams.putAll(Builder.getExtraParams(paramBuilder));
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public Map getExtra()
  {
    return this.extraParams;
  }
  
  @Override
  public String getId()
  {
    return "4677";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: with session "s1" the result has six keys; repeated calls overwrite them and return
    // the same map object.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", "click_cart_wishlist_tab");
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "2";
  }
  
  public static final class Builder
  {
    private String cartSessionId;
    private Map extraParams = new HashMap();
    
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    public CartWishlistTabClick build()
    {
      return new CartWishlistTabClick(this);
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
  }
}
